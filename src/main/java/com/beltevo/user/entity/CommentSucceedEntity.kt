/*
 * Pairs a comment id with its creation time.
 */
package com.beltevo.user.entity

data class CommentSucceedEntity(
    val createTime: Long,
    val commentId: String
)
