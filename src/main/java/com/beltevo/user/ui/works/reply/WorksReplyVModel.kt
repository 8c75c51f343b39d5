/*
 * Drives a paged list of replies under one comment of a works item, plus the actions on it.
 * getHttpUrl and getParameter describe the list request, and refreshData parses each response into
 * a header entity and the list items. The http methods send reply, praise and delete requests
 * through APPModel, observed on mLifecycle. Outcomes come back as string tags passed to toInform.
 */
package com.beltevo.user.ui.works.reply

import android.text.TextUtils
import androidx.databinding.ObservableBoolean
import com.welnonia.library_base.base.recycle.BaseRecycleVModel
import com.welnonia.library_base.canstant.CODE_RESOURCES_NOT_EXIST
import com.welnonia.library_base.entity.BaseTEntity
import com.welnonia.library_base.network.LiveAPIObserver
import com.welnonia.library_base.utils.LogUtils
import com.beltevo.user.entity.CommentReplyItemEntity
import com.beltevo.user.entity.ReplyEntity
import com.beltevo.user.entity.ReplyToUserEntity
import com.beltevo.user.net.APPModel
import com.google.gson.Gson

class WorksReplyVModel: BaseRecycleVModel(){

    private val PRAISE_COMMENT = "PRAISE_Comment"
    private val PRAISE_COMMENT_F = "PRAISE_Comment_F"
    private val PRAISE_REPLY = "PRAISE_Reply"
    private val PRAISE_REPLY_F = "PRAISE_Reply_F"
    private val FINISH = "Finish"
    private val REFRESH_HEAD = "REFRESH_HEAD"


    var isShowCommon:ObservableBoolean = ObservableBoolean(false)
    /**
     * Paging cursors from the last response, sent only for pages after the first and reset to "0"
     * when the response lacks them.
     */
    var minCommentId:String = "0"
    var maxCommentId:String = "0"
    var mWorksId:String = "0"
    var mAuthorId:Int = 0
    var mCommentId:String = "0"
    /**
     * When null, httpWorkReply addresses the reply to the comment owner taken from mReplyEntity.
     */
    var mReplyToUser:ReplyToUserEntity ?= null
    var mReplyEntity:ReplyEntity ?= null
    /**
     * Ids of replies posted here, appended by ReplyObserver and cleared by initPage.
     */
    var mPushCommentList = ArrayList<String>()


    override fun initPage() {
        super.initPage()
        mPushCommentList.clear()
    }

    override fun getParameter(): HashMap<String, Any> {
        val parame = HashMap<String, Any>()
        parame["worksId"] = mWorksId
        parame["authorId"] = mAuthorId
        parame["commentId"] = mCommentId
        // The first page sends no cursors. Later pages send the min and max ids from the previous
        // response, so mPage 2 adds both keys.
        if(mPage!=1){
            parame["minCommentReplyId"] = minCommentId
            parame["maxCommentReplyId"] = maxCommentId
        }
        return parame
    }


    override fun getHttpUrl(): String {
        return "v1/api/works/commentReplyList"
    }

    override fun refreshData(value: String?): List<*> {
        val list= ArrayList<CommentReplyItemEntity>()
        // A null or empty body yields an empty list without touching the header or the cursors.
        if(TextUtils.isEmpty(value)){
            return list
        }
        val commentReplyEntity = Gson().fromJson(value, ReplyEntity::class.java)
        val replyList = commentReplyEntity.dbCommentReplyList
        // Detaching the list leaves mReplyEntity as header data only, and the items are returned
        // separately.
        commentReplyEntity.dbCommentReplyList = null
        mReplyEntity = commentReplyEntity
        toInform(REFRESH_HEAD)
        minCommentId = mReplyEntity?.minCommentReplyId?:"0"
        maxCommentId = mReplyEntity?.maxCommentReplyId?:"0"
        LogUtils.printLogDefault("PRINT_HTTP", "TEST_SIZE : ${replyList?.size}")
        // A reply list missing from the JSON gives an empty list, not null.
        return replyList?: ArrayList<CommentReplyItemEntity>()
    }

    fun httpWorkReply(content:String){

        // Without an explicit target, the reply goes to the header's ownerId and isTeacher, each
        // defaulting to 0 if the header is absent.
        val replyUser = (mReplyToUser?:ReplyToUserEntity(mCommentId, mReplyEntity?.ownerId?:0,
            mReplyEntity?.isTeacher?:0))
        val map = HashMap<String, Any>()
        map["worksId"] = mWorksId
        map["content"] = content
        map["commentId"] = mCommentId
        map["replyUserId"] = replyUser.replyUserId
        map["replyUserIsTeacher"] = replyUser.replyUserIsTeacher
        APPModel.httpWorkReply(map).observe(mLifecycle, ReplyObserver(this))
    }

    fun httpWorkCommentPraise(commentID:String){
        // Success sends PRAISE_COMMENT; failure sends PRAISE_COMMENT_F, then runs onAError.
        APPModel.httpWorkCommentPraise(commentID).observe(mLifecycle, object : LiveAPIObserver<BaseTEntity<Any>>(){
            override fun onNext(t: BaseTEntity<Any>) {
                toInform(PRAISE_COMMENT)
            }

            override fun onError(entity: BaseTEntity<Any>, isShowError: Boolean) {
                super.onError(entity, isShowError)
                toInform(PRAISE_COMMENT_F)
                onAError(entity)
            }
        })
    }

    fun httpWorkReplyPraise(replyID:String){
        APPModel.httpWorkReplyPraise(replyID).observe(mLifecycle, object : LiveAPIObserver<BaseTEntity<Any>>(){
            override fun onNext(t: BaseTEntity<Any>) {
                toInform(PRAISE_REPLY)
            }

            override fun onError(entity: BaseTEntity<Any>, isShowError: Boolean) {
                super.onError(entity, isShowError)
                toInform(PRAISE_REPLY_F)
                onAError(entity)
            }
        })
    }

    fun httpWorkDeleteComment(commentID:String){
        APPModel.httpWorkDeleteComment(mWorksId, commentID).observe(mLifecycle, DeleteCommentObserver(this))
    }
    fun httpWorkDeleteReply(commentID:String, replyID:String){
        APPModel.httpWorkDeleteReply(mWorksId, commentID, replyID).observe(mLifecycle, DeleteReplyObserver(this))
    }


    /**
     * List load failures also go through onAError after the base handling.
     */
    override fun loadError(entity: BaseTEntity<Any>) {
        super.loadError(entity)
        onAError(entity)
    }

    /**
     * Only CODE_RESOURCES_NOT_EXIST is acted on, by sending FINISH with -2. A null code or any
     * other code does nothing here.
     */
    fun onAError(entity:BaseTEntity<Any>) {
        val code = entity.code
        code?.run {
            when(code){
                CODE_RESOURCES_NOT_EXIST->{
                    toInform(FINISH, -2)
                }
            }
        }
    }
}
