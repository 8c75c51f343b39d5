/*
 * Names the comment being replied to and the user who receives the reply.
 */
package com.beltevo.user.entity

data class ReplyToUserEntity(
    val commentId: String,//评论ID
    val replyUserId: Int, //回复用户id
    val replyUserIsTeacher: Int //是否是老师
)
