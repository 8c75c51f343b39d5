/*
 * View model for a work's detail page: it loads the work, pages through its comments, and sends
 * comment, reply, praise and delete requests. Each request is observed on mLifecycle through a
 * LiveAPIObserver, and results reach the page as toInform events keyed by strings such as
 * "Succeed", "COMMENT" or "DELETE", not as return values. mWorksId and the course, chapter and
 * section ids must be set before httpWorkDetails runs. Each parsed comment page stores
 * mMaxCommentID and isTeacher, and later pages send them back. Most error callbacks go through
 * onAError, which asks the page to close when the resource no longer exists.
 */
package com.beltevo.user.ui.works.details

import android.text.TextUtils
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.welnonia.library_base.base.recycle.BaseRecycleVModel
import com.welnonia.library_base.canstant.CODE_RESOURCES_NOT_EXIST
import com.welnonia.library_base.entity.BaseTEntity
import com.welnonia.library_base.network.LiveAPIObserver
import com.beltevo.user.constants.getSizeCount
import com.beltevo.user.entity.CommentItemEntity
import com.beltevo.user.entity.CommentSucceedEntity
import com.beltevo.user.entity.ReplyToUserEntity
import com.beltevo.user.entity.WorkDetailsEntity
import com.beltevo.user.net.APPModel
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.util.HashMap

/**
 * 作品详情
 */
class WorksDetailsVModel : BaseRecycleVModel() {

    /**
     * Set in httpWorkDetails from isOwner == 1.
     */
    var isMineWork = ObservableBoolean(false)   //是否是我的作品
    var mIsShowBtn = ObservableBoolean(true)    //是否显示按钮
    /**
     * Holds text formatted by getSizeCount and is changed only through refreshCommentSize.
     */
    var mCommentSize = ObservableField<String>()//评论数量

    var mCourseId = 0           //课程ID
    var mChapterId = 0          //章ID
    var mSectionId = 0          //节ID
    /**
     * Sent as worksId in every request this class makes, so it must be set before any of them.
     */
    var mWorksId = "0"          //作品ID

    /**
     * Kept equal to mWorkDetailsEntity.worksCommentCount by refreshCommentSize.
     */
    var mCommentCount = 0           //评论数量
    /**
     * Written by jsonToList from the response's maxCommentId, or "" when that value is JSON null,
     * and sent only for pages after the first.
     */
    var mMaxCommentID = "0"         //分页加载用的评论ID
    /**
     * Written by jsonToList, or -1 when the response's isTeacher is JSON null.
     */
    var isTeacher = -1              //分页加载用的老师标记

    var isVideo = false         //是否视频作品
    /**
     * Becomes true after the first successful details response, even when its data is null, and is
     * never reset here.
     */
    var isInitRead = false      //初始刷新

    /**
     * When not null, toComment posts a reply under this target's comment instead of a top-level
     * comment.
     */
    var mReplyToUser: ReplyToUserEntity? = null //回复对象

    /**
     * Stays null until details load, so authorId is sent as 0 for comment pages requested before
     * then.
     */
    var mWorkDetailsEntity: WorkDetailsEntity? = null               //作品详情

    override fun getHttpUrl() = "v1/api/works/commentList"

    //刷新
    override fun refreshData(json: String): List<CommentItemEntity> {
        val list = arrayListOf<CommentItemEntity>()
        if(TextUtils.isEmpty(json)) return list
        // Falls back to the empty list if jsonToList returns null.
        return jsonToList(json, CommentItemEntity::class.java) ?: list
    }

    override fun <T> jsonToList(json: String, cls: Class<T>): List<T>? {
        if(TextUtils.isEmpty(json)) return arrayListOf()
        // The response must be an object with maxCommentId, isTeacher and list keys; the first two
        // may hold JSON null.
        val obj = JsonParser().parse(json).asJsonObject
        val maxCommentID = obj.get("maxCommentId")
        // Parsing a page also moves the paging cursor, so the next getParameter sends this value.
        mMaxCommentID = if (maxCommentID.isJsonNull) "" else maxCommentID.asString
        val isTeacher = obj.get("isTeacher")
        this.isTeacher = if (isTeacher.isJsonNull) -1 else isTeacher.asInt
        val array = obj.getAsJsonArray("list")

        val list = arrayListOf<T>()
        for (any in array) {
            // Each element of list is converted to cls on its own, keeping the response order.
            val items = Gson().fromJson(any, cls)
            list.add(items)
        }
        return list
    }

    //请求参数
    override fun getParameter(): HashMap<String, Any> {
        val params = hashMapOf<String, Any>()
        params["worksId"] = mWorksId
        // Example: if page 1 returned maxCommentId "88" and isTeacher 0, page 2 sends worksId,
        // maxCommentId "88", isTeacher 0 and authorId, while page 1 sends only worksId and
        // authorId.
        if (mPage != 1){    //非第一页：用ID加载
            params["maxCommentId"] = mMaxCommentID
            params["isTeacher"] = isTeacher
        }
        params["authorId"] = mWorkDetailsEntity?.ownerId ?: 0
        return params
    }

    /************************************** 评论 ***************************************/
    fun toComment(content: String) {
        // Reads mReplyToUser once, so both branches work from the same snapshot.
        val worksId = mWorksId
        val user = mReplyToUser
        if (null != user) { //回复评论的评论：二级评论
            val item = hashMapOf<String, Any>()
            item["worksId"] = worksId
            item["commentId"] = user.commentId
            item["content"] = content
            item["replyUserId"] = user.replyUserId
            item["replyUserIsTeacher"] = user.replyUserIsTeacher
            // The comment id is passed apart from the body so the reply observer receives it.
            httpWorkReply(user.commentId, item)
        }else{  //回复作品的评论：一级评论
            httpWorkComment(worksId, content)
        }
    }

    fun httpWorkDetails(isUserLoad : Boolean = true){
        val item  = hashMapOf<String, Any>()
        item["courseId"] = mCourseId
        item["chapterId"] = mChapterId
        item["sectionId"] = mSectionId
        item["worksId"] = mWorksId
        // With isUserLoad false the observer gets null instead of this view model.
        APPModel.httpWorkDetails(item).observe(mLifecycle, object : LiveAPIObserver<BaseTEntity<WorkDetailsEntity>>(if(isUserLoad) this else null){
            override fun onNext(entity: BaseTEntity<WorkDetailsEntity>) {
                val data = entity.data
                if (null != data){
                    mWorkDetailsEntity = data   //详情数据
                    val worksType = data.worksType
                    // A worksType of 1 marks a video work; any other value clears isVideo.
                    isVideo = worksType == 1    //视频作品
                    // "Succeed" is sent before refreshCommentSize fires "RefreshUICount", and
                    // isMineWork is set only after both.
                    toInform("Succeed")         //展示UI
                    refreshCommentSize(mWorkDetailsEntity?.worksCommentCount ?: 0)
                    isMineWork.set(data.isOwner == 1)
                }
                // This runs whether or not data was null.
                if (!isInitRead) isInitRead = true
            }

            override fun onError(entity: BaseTEntity<Any>, isShowError: Boolean) {
                super.onError(entity, isShowError)
                onAError(entity)
            }
        })
    }

    //评论 一级评论
    private fun httpWorkComment(id: String, content: String){
        APPModel.httpWorkComment(id, content).observe(mLifecycle, object : LiveAPIObserver<BaseTEntity<CommentSucceedEntity>>(this){
            override fun onNext(entity: BaseTEntity<CommentSucceedEntity>) {
                val data = entity.data
                if (null != data)
                    // No event is sent when the response has no data.
                    toInform("COMMENT", data.commentId) //评论成功
            }

            override fun onError(entity: BaseTEntity<Any>, isShowError: Boolean) {
                super.onError(entity, isShowError)
                onAError(entity)
            }
        })
    }

    //回复 二级评论
    private fun httpWorkReply(id: String, hashMap: HashMap<String, Any>) {
        APPModel.httpWorkReply(hashMap).observe(mLifecycle, CommentReplyObserver(this, id))
    }

    /************************************** 点赞 ***************************************/
    fun httpWorkPraise(workId: String) {
        // Unlike most requests here, this observer is built without the view model.
        APPModel.httpWorkPraise(workId).observe(mLifecycle, object : LiveAPIObserver<BaseTEntity<Any>>(){
            override fun onNext(entity: BaseTEntity<Any>) {
                toInform("PRAISE", workId)
            }

            override fun onError(entity: BaseTEntity<Any>, isShowError: Boolean) {
                super.onError(entity, isShowError)
                // Both outcomes carry workId, so the page can tell which work the result belongs
                // to.
                toInform("PRAISE_F", workId)
                onAError(entity)
            }
        })
    }

    //作品评论点赞
    fun httpWorkCommentPraise(commentID: String){
        APPModel.httpWorkCommentPraise(commentID).observe(mLifecycle, object : LiveAPIObserver<BaseTEntity<Any>>(){
            override fun onNext(entity: BaseTEntity<Any>) {
                toInform("PRAISE_Comment", commentID)
            }

            override fun onError(entity: BaseTEntity<Any>, isShowError: Boolean) {
                super.onError(entity, isShowError)
                toInform("PRAISE_Comment_F", commentID)
                onAError(entity)
            }
        })
    }

    //作品评论的二级评论点赞
    fun httpWorkReplyPraise(replyID: String) {
        // Reply praise reuses the comment praise event keys, so only the id tells the two apart.
        APPModel.httpWorkReplyPraise(replyID).observe(mLifecycle, object : LiveAPIObserver<BaseTEntity<Any>>(){
            override fun onNext(entity: BaseTEntity<Any>) {
                toInform("PRAISE_Comment", replyID)
            }

            override fun onError(entity: BaseTEntity<Any>, isShowError: Boolean) {
                super.onError(entity, isShowError)
                toInform("PRAISE_Comment_F", replyID)
                onAError(entity)
            }
        })
    }

    /************************************** 评论 ***************************************/
    fun httpWorkRefreshComment(commentID: String, isAdd: Boolean = false){
        APPModel.httpWorkRefreshComment(mWorksId, commentID).observe(mLifecycle, object : LiveAPIObserver<BaseTEntity<CommentItemEntity>>(this){
            override fun onNext(entity: BaseTEntity<CommentItemEntity>) {
                val data = entity.data
                if (null != data){
                    // isAdd picks ADD_COMMENT for a newly posted comment, or INFORM_REFRESH_ITEM
                    // to update one already shown; both carry the fetched entity.
                    if (isAdd) toInform("ADD_COMMENT", data)
                    else toInform("INFORM_REFRESH_ITEM", data)
                }
            }

            override fun onError(entity: BaseTEntity<Any>, isShowError: Boolean) {
                super.onError(entity, isShowError)
                onAError(entity)
            }
        })
    }

    fun refreshCommentCount(isAdd: Boolean) {
        // Example: with mCommentCount 5, adding gives 6 and removing gives 4; there is no lower
        // bound here.
        val size = if (isAdd) mCommentCount + 1 else mCommentCount - 1
        refreshCommentSize(size)
    }

    internal fun refreshCommentSize(size: Int){
        mCommentCount = size
        // Keeps the details entity in step so later reads of worksCommentCount match the shown
        // total.
        mWorkDetailsEntity?.worksCommentCount = size    //刷新详情数据
        mCommentSize.set(getSizeCount(size))
        toInform("RefreshUICount")
    }

    /************************************** 删除 ***************************************/
    fun httpWorkDelete(){
        APPModel.httpWorkDelete(mWorksId).observe(mLifecycle, object : LiveAPIObserver<BaseTEntity<Any>>(this){
            override fun onNext(entity: BaseTEntity<Any>) {
                toInform("DELETE")
            }

            override fun onError(entity: BaseTEntity<Any>, isShowError: Boolean) {
                super.onError(entity, isShowError)
                onAError(entity)
            }
        })
    }

    fun httpWorkDeleteComment(commentID: String){
        APPModel.httpWorkDeleteComment(mWorksId, commentID).observe(mLifecycle, object : LiveAPIObserver<BaseTEntity<Any>>(this){
            override fun onNext(entity: BaseTEntity<Any>) {
                toInform("DELETE_COMMENT", commentID)
                // With no reply target set, only DELETE_COMMENT is sent.
                val replyToUser = mReplyToUser ?: return
                // When the deleted comment is the current reply target, the page is also told to
                // refresh its input.
                if (commentID == replyToUser.commentId){
                    toInform("refreshInput", commentID)
                }
            }

            override fun onError(entity: BaseTEntity<Any>, isShowError: Boolean) {
                super.onError(entity, isShowError)
                onAError(entity)
            }
        })
    }

    fun httpWorkDeleteReply(commentID: String, replyID: String){
        APPModel.httpWorkDeleteReply(mWorksId, commentID, replyID).observe(mLifecycle, object : LiveAPIObserver<BaseTEntity<Any>>(this){
            override fun onNext(entity: BaseTEntity<Any>) {
                // After a reply is deleted, its parent comment is fetched again with isAdd false,
                // so the page receives INFORM_REFRESH_ITEM.
                httpWorkRefreshComment(commentID)
            }

            override fun onError(entity: BaseTEntity<Any>, isShowError: Boolean) {
                super.onError(entity, isShowError)
                onAError(entity)
            }
        })
    }

    //错误处理
    fun onAError(entity: BaseTEntity<Any>){
        val code = entity.code
        // Other codes are left to the base observer's onError, which has already run.
        if (code == CODE_RESOURCES_NOT_EXIST){ //关闭页面
            toInform("Finish")
        }
    }
}
