/*
 * Handles the post-reply response: a returned reply item is passed with the REPLY tag to toInform,
 * and its id is recorded in mPushCommentList; errors go to onAError.
 */
package com.beltevo.user.ui.works.reply

import com.welnonia.library_base.entity.BaseTEntity
import com.welnonia.library_base.network.LiveAPIObserver
import com.beltevo.user.entity.CommentReplyItemEntity

class ReplyObserver(private val model: WorksReplyVModel): LiveAPIObserver<BaseTEntity<CommentReplyItemEntity>>(model){
    private val REPLY = "REPLY"
    override fun onNext(t: BaseTEntity<CommentReplyItemEntity>) {
        // A success with null data does nothing, so no tag is sent and no id is recorded.
        t.data?.run {
            model.toInform(REPLY, this)
            model.mPushCommentList.add(commentReplyId)
        }
    }

    override fun onError(entity: BaseTEntity<Any>, isShowError: Boolean) {
        super.onError(entity, isShowError)
        model.onAError(entity)
    }
}
