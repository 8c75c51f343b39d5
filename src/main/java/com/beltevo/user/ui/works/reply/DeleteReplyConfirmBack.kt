/*
 * Dialog confirm callback: invoking it makes the fragment's view model delete the reply named by
 * the held entity's commentId and commentReplyId.
 */
package com.beltevo.user.ui.works.reply

import com.welnonia.library_base.base.BaseDialogFragment
import com.beltevo.user.entity.CommentReplyItemEntity

class DeleteReplyConfirmBack(private val fragment: WorksReplyFragment, private val entity:CommentReplyItemEntity):
    ((BaseDialogFragment) ->Unit){
    override fun invoke(dialog: BaseDialogFragment) {
        fragment.mViewModel.httpWorkDeleteReply(entity.commentId, entity.commentReplyId)
    }

}
