/*
 * Holds one comment reply with its author, counts and child-reply list. Its helpers turn nullable
 * fields into display text, using a default when a value is missing.
 */
package com.beltevo.user.entity

import com.welnonia.library_base.utils.timeToFormat
import com.beltevo.user.constants.getSizeCount

/**
 * 回复类
 */
data class ReplyEntity(
    /**拥有者ID*/
    var ownerId: Int,
    /**评论者昵称*/
    var userName: String,
    /**评论者头像*/
    var portrait: String,
    /**回复内容*/
    var content: String,
    /**创建时间*/
    var createTime: Int?,
    /**最大回复id*/
    var maxCommentId:String?,
    /**评论点赞数*/
    var worksCommentLikeCount:String,
    /**子回复总数量*/
    var commentReplyCount:String,
    /**是否被点赞*/
    var liked: Int?,
    /**是不是创建者*/
    var isOwner: Int?,
    /**是否是老师*/
    var isTeacher: Int,
    /**点赞数量*/
    var praseCount: Int?,
    /**第一条子回复id*/
    var minCommentReplyId:String?,
    /**最大子回复ID*/
    var maxCommentReplyId:String?,
    /**子回复列表*/
    var dbCommentReplyList: ArrayList<CommentReplyItemEntity>?
) {
    fun getAContent()= content?:""
    /**
     * A null praseCount is passed to getSizeCount as 0.
     */
    fun getPraise()= getSizeCount(praseCount?:0)
    /**
     * createTime is taken as seconds and multiplied by 1000L, so the product is a Long and cannot
     * overflow Int. A null value is formatted as time 0.
     */
    fun getATime()= ((createTime?:0) * 1000L).timeToFormat("MM月dd日 HH:mm")
}
