/*
 * Handles the result of a reply request for one id: a successful reply is reported to the view
 * model, and an error is passed to the view model after the base handling.
 */
package com.beltevo.user.ui.works.details

import com.welnonia.library_base.entity.BaseTEntity
import com.welnonia.library_base.network.LiveAPIObserver
import com.beltevo.user.entity.CommentReplyItemEntity

/**
 * 回复Http监听
 */
class CommentReplyObserver constructor(private val model: WorksDetailsVModel, private val id: String) : LiveAPIObserver<BaseTEntity<CommentReplyItemEntity>>(model) {
    override fun onNext(entity: BaseTEntity<CommentReplyItemEntity>) {
        // A response without data sends no notice.
        if (entity.data != null) {
            model.toInform("REPLY", id) //向外界告知内容
        }
    }

    override fun onError(entity: BaseTEntity<Any>, isShowError: Boolean) {
        super.onError(entity, isShowError)
        model.onAError(entity)
    }
}
