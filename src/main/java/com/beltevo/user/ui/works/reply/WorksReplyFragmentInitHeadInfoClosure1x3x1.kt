package com.beltevo.user.ui.works.reply

import com.welnonia.library_base.base.BaseDialogFragment

class WorksReplyFragmentInitHeadInfoClosure1x3x1(private val fragment: WorksReplyFragment, private val mCommentId:String):((BaseDialogFragment) ->Unit){
    override fun invoke(it: BaseDialogFragment) {
        fragment.mViewModel.httpWorkDeleteComment(mCommentId)
    }

}
