/*
 * Holds one comment with its nested replies and gives display-ready values: a formatted praise
 * count, non-null content text and a formatted date and time.
 */
package com.beltevo.user.entity

import com.welnonia.library_base.utils.timeToFormat
import com.beltevo.user.constants.getSizeCount

data class CommentItemEntity(
    var commentId: String,
    var content: String?,
    var createTime: Long?,
    var ownerId: Int,
    var portrait: String,
    var praseCount: Int,
    var replyListTotal: Int?,
    var userName: String,
    var worksId: String,
    var isTeacher: Int,
    var isOwner: Int,
    var liked: Int?, //是否赞过，0：否 1：是
    var commentReplyList: List<CommentReplyItemEntity>
) {
    val praise get() = getSizeCount(praseCount)
    /**
     * Falls back to an empty string, so views never receive null content.
     */
    val aContent get() = content ?: ""
    // createTime is in seconds
    val aTime get() = ((createTime ?: 0L) * 1000L).timeToFormat("MM月dd日 HH:mm")
}
