/*
 * Holds one production item's fields and exposes its cover image and formatted counts through
 * LoadImageInterface and string getters.
 */
package com.beltevo.user.entity

import com.beltevo.user.constants.getSizeCount

data class ProductionItemEntity(
    var worksId: String?,
    var sectionId: Int,
    var sectionName: String,
    var cover: String,
    var width: Int,
    var height: Int,
    var praseCount: Int?,
    var browseCount: Int?,
    var commentCount: Int?,
    var freeLook: Int?,
    var lockStatus: Int?,
    var worksType: Int,
    var courseId: Int,
    var chapterId: Int,
    var liked: Int?,
    var content: String?,
    var portrait: String?,
    var userName: String?,
    var hasRead: Int,
) :LoadImageInterface {

    /**
     * Width, height and cover are handed to LoadImageInterface unchanged, with no scaling or null
     * check.
     */
    override fun imageWidth(): Int {
        return width
    }

    override fun imageHeight(): Int {
        return height
    }

    override fun getImageUrl(): String {
        return cover
    }

    /**
     * Each count getter turns a null count into 0 before calling getSizeCount, so a missing count
     * is formatted the same as zero.
     */
    fun getBrowseCount2(): String {
        return getSizeCount(browseCount?: 0)
    }

    fun getPraise(): String {
        return getSizeCount(praseCount?: 0)
    }

    fun getEvaluateCount(): String {
        return getSizeCount(commentCount?: 0)
    }

}
