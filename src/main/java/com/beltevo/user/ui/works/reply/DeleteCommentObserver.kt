/*
 * Handles the delete-comment response: success passes the DELETE_COMMENT tag to the view model's
 * toInform, and failure runs the base error handling, then the view model's onAError.
 */
package com.beltevo.user.ui.works.reply

import com.welnonia.library_base.entity.BaseTEntity
import com.welnonia.library_base.network.LiveAPIObserver

class DeleteCommentObserver(private val model: WorksReplyVModel): LiveAPIObserver<BaseTEntity<Any>>(model){
    private val DELETE_COMMENT = "DELETE_COMMENT"
    override fun onNext(t: BaseTEntity<Any>) {
        model.toInform(DELETE_COMMENT)
    }

    override fun onError(entity: BaseTEntity<Any>, isShowError: Boolean) {
        super.onError(entity, isShowError)
        model.onAError(entity)
    }
}
