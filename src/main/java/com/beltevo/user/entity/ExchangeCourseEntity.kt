/*
 * Course with a code, where aName falls back to an empty string when name is null; courseName is
 * not used by aName.
 */
package com.beltevo.user.entity

data class ExchangeCourseEntity(
    var courseId: Int,
    var code: String,
    val cover: String?,
    val name: String?,
    val courseName: String?

) {
    val aName: String
        get() = name ?: ""
}
