/*
 * Carries chapter, course, section and works ids, all as non-null strings.
 */
package com.beltevo.user.entity

data class NotifyEntity(var chapterId: String, var courseId: String, var sectionId: String, var worksId: String)
