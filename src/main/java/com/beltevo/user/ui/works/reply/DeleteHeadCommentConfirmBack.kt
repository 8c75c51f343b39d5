/*
 * Dialog callback that, when invoked, has the fragment's view model delete the comment with the
 * stored id.
 */
package com.beltevo.user.ui.works.reply

import com.welnonia.library_base.base.BaseDialogFragment

class DeleteHeadCommentConfirmBack(private val fragment: WorksReplyFragment, private val mCommentId:String):((BaseDialogFragment) ->Unit){
    override fun invoke(dialog: BaseDialogFragment) {
        fragment.mViewModel.httpWorkDeleteComment(mCommentId)
    }

}
