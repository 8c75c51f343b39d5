/*
 * Holds a chapter's id, the id of its course and its creation time.
 */
package com.beltevo.user.entity

data class ChapterItemEntity(
    val id: Int,
    val courseId: Int,
    val createTime: Long
)
