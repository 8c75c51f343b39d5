/*
 * Data holder for one message tied to a course, chapter, section and work id, with owner, read
 * state and creation time.
 */
package com.beltevo.user.entity

data class MessageItemEntity(
    /**
     * id
     */
    var id: Int,
    /**
     * 课程id
     */
    var courseId: Int,

    /**
     * 课程章节id
     */
    var chapterId: Int,

    /**
     * 课程节id
     */
    var sectionId: Int,

    /**
     * 课堂作业id
     */
    var worksId: String,

    var ownerId: Int,

    var isRead: Int,

    /**
     * 创建时间
     */
    var createTime: Long
)
