/*
 * Holds one course's reassignable fields; apart from id, every field is nullable, so readers must
 * handle missing values.
 */
package com.beltevo.user.entity

data class CourseDetailsEntity(
        var id: Int,
        var prefix: String?,
        var courseName: String?,
        var orderNum: Int?,
        var description: String?,
        var cover: String?,
        var imageText: String?,
        var onShelf: Int?,
        var createTime: Int?
)
