/*
 * Course summary whose name property turns a null courseName into an empty string, so callers
 * always get a non-null name.
 */
package com.beltevo.user.entity

data class CourseEntity(
    val id: Int,
    val cover: String?,
    val courseName: String?) {
    val name: String
        get() = courseName ?: ""
}
