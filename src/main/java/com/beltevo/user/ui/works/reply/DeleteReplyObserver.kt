/*
 * Handles the delete-reply response: on success it reloads the list with refreshList before
 * passing DELETE_REPLY to toInform, and errors go to the view model's onAError.
 */
package com.beltevo.user.ui.works.reply

import com.welnonia.library_base.entity.BaseTEntity
import com.welnonia.library_base.network.LiveAPIObserver

class DeleteReplyObserver(private val model: WorksReplyVModel): LiveAPIObserver<BaseTEntity<Any>>(model){
    private val DELETE_REPLY = "DELETE_Reply"
    override fun onNext(t: BaseTEntity<Any>) {
        model.refreshList()
        model.toInform(DELETE_REPLY)
    }

    override fun onError(entity: BaseTEntity<Any>, isShowError: Boolean) {
        super.onError(entity, isShowError)
        model.onAError(entity)
    }
}
