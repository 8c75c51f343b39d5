/*
 * Confirm callback for deleting a whole comment: when invoked with the dialog, it asks the
 * fragment's view model to delete this comment by its id.
 */
package com.beltevo.user.ui.works.details

import com.welnonia.library_base.base.BaseDialogFragment
import com.beltevo.user.entity.CommentItemEntity

internal class DeleteCommentConfirmBack(private val fragment: WorksDetailsFragment, private val comment: CommentItemEntity) :
    (BaseDialogFragment) -> Unit {
    override fun invoke(dialog: BaseDialogFragment) {
        fragment.mViewModel.httpWorkDeleteComment(comment.commentId)
    }
}
