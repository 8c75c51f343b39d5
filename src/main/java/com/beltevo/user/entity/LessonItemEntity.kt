/*
 * Holds one lesson list item and derives a single state code from its lock, free-look and study
 * flags.
 */
package com.beltevo.user.entity

data class LessonItemEntity(
    var id: Int,
    var chapterId: Int,
    var courseId: Int,
    var cover: String?,
    var freeLook: Int?,
    var lockStatus: Int?,
    var orderNum: Int?,
    var sectionName: String?,
    var studyStatus: Int?
) {
    val APPState: Int
        get() {
            return when {
                // lockStatus 为 0 时按 freeLook 取 0 或 3，否则按 studyStatus 取 1 或 2
                lockStatus == 0 -> if (freeLook == 1) 0 else 3
                // Reached only when lockStatus is not 0, including null; for example, lockStatus 1
                // with studyStatus null gives 2.
                studyStatus == 1 -> 1
                else -> 2
            }
        }
}
