/*
 * Holds one work's details in mutable fields and derives display values from them through getters
 * that recompute on every access. A null count or null text falls back to 0 or an empty string
 * before it is formatted. Counts go through getSizeCount.
 */
package com.beltevo.user.entity

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.welnonia.library_base.utils.timeToFormat
import com.beltevo.user.constants.getSizeCount

data class WorkDetailsEntity(
    var ownerId:Int,
    var chapterId:Int,
    var sectionId:Int,
    var worksId:String,
    var courseId:Int,
    var content:String?,
    var cover:String?,
    var createTime:Int?,
    var height:Int?,
    var liked:Int?,
    var praseCount:Int?,
    var width:Int?,
    var browseCount:Int?,
    var worksCommentCount:Int?,
    var worksType:Int?,
    var worksUrl:String?,
    var userName:String?,
    var isAuthor:Int?,
    var isOwner:Int?,
    var portrait:String?
){
    /**
     * createTime is treated as seconds and widened to Long milliseconds before formatting, so 1
     * becomes 1000L, and null becomes time 0.
     */
    val aTime get()=((createTime ?: 0) * 1000L).timeToFormat(pattern = "MM月dd日 HH:mm")
    val aContent get() = content ?: ""
    val aBrowseCount get() = getSizeCount(browseCount ?: 0)
    val praise get() = getSizeCount(praseCount ?: 0)
    val evaluateCount get() = getSizeCount(worksCommentCount ?: 0)
    /**
     * Builds the comment label with the count in parentheses, so a count of 12 shows its
     * getSizeCount text inside brackets.
     */
    val evaluateCount2 get() = run {
        val countText = "(${getSizeCount(worksCommentCount ?: 0)})"
        SpannableStringBuilder("评论 ").append(countText).apply {
            // Each span runs from length minus countText.length to the end, so it covers only the
            // bracketed count and not the fixed prefix.
            setSpan(StyleSpan(Typeface.NORMAL), length - countText.length, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The second argument is true, so the size 15 is read in dip rather than pixels.
            setSpan(
                AbsoluteSizeSpan(15,true),
                length - countText.length,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(Color.parseColor("#666666")), length - countText.length,
                length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}
