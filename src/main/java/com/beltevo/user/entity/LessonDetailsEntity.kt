/*
 * Holds one lesson section's details; the label built from it shows the works count as 0 when
 * worksCount is null.
 */
package com.beltevo.user.entity

data class LessonDetailsEntity(
    var id: Int,
    var courseId: Int,
    var chapterId: Int,
    var sectionName: String?,
    var cover: String?,
    var imageText: String?,
    var worksCount: Int?
) {
    val worksCount2: String
        get() = "作品广场 (${worksCount ?: 0})"
}
