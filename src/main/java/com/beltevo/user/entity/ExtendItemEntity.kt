/*
 * Describes one piece of extended material for a course; pdfFile is the only required text field,
 * and the cover, name and images may be null.
 */
package com.beltevo.user.entity

data class ExtendItemEntity(var id: Int,//扩展资料id
                                var courseId: Int,//课程id
                                var pdfCover: String?,//扩展资料封面图
                                var pdfFile: String,//扩展资料的URl
                                var pdfName: String?,//扩展资料名称
                                var images: String?//扩展资料内容图
)
