/*
 * Holds one reply to a comment and builds its display text as a fixed prefix, then the replied-to
 * user's name, then the content. The name is colored by whether that user is a teacher. Praise and
 * time are formatted as for comments.
 */
package com.beltevo.user.entity

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.welnonia.library_base.utils.timeToFormat
import com.beltevo.user.constants.getSizeCount

data class CommentReplyItemEntity(
    var commentReplyId: String,
    var commentId: String,
    var content: String,
    var createTime: Int,
    var ownerId: Int,
    var portrait: String,
    var praseCount: Int,
    var replyUserName: String?,
    var userName: String,
    var isTeacher: Int,
    var isOwner: Int,
    var liked: Int?, //是否赞过，0：否 1：是
    var replyUserIsTeacher: Int?, //0:非老师 1:老师
    var worksId: String
) {
    val praise get() = getSizeCount(praseCount)
    val aContent: SpannableStringBuilder
        get() {
            val sName: String = replyUserName ?: ""
            val color: String = if (replyUserIsTeacher == 1) "#F5A347" else "#999999"
            val replyText = SpannableStringBuilder("回复 ")
            replyText.append(sName)
            // The span covers only the name. With a two-character name, the builder is 5
            // characters long, so the span runs from 3 to 5. Exclusive-exclusive keeps later
            // appended text uncolored.
            replyText.setSpan(
                ForegroundColorSpan(Color.parseColor(color)),
                replyText.length - sName.length,
                replyText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            replyText.append(": ")
            replyText.append(content)
            return replyText
        }
    /**
     * createTime is in seconds. Multiplying by 1000L makes the product a Long, so large values do
     * not overflow Int.
     */
    val aTime get() = (createTime * 1000L).timeToFormat("MM月dd日 HH:mm")
}
