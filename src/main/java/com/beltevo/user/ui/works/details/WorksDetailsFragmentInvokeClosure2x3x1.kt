package com.beltevo.user.ui.works.details

import com.welnonia.library_base.base.BaseDialogFragment
import com.beltevo.user.entity.CommentItemEntity

internal class WorksDetailsFragmentInvokeClosure2x3x1(private val fragment: WorksDetailsFragment, private val comment: CommentItemEntity) :
    (BaseDialogFragment) -> Unit {
    override fun invoke(it: BaseDialogFragment) {
        fragment.mViewModel.httpWorkDeleteComment(comment.commentId)
    }
}
