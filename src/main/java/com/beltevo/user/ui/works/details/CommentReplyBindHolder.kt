/*
 * Binds one reply row under a comment: it colours the replier's name and the like button, sets the
 * action icon's end margin by viewer role, and wires the row's taps. The icon's image and click
 * action both depend on whether the reply is the viewer's own. Owners get a delete confirmation
 * that calls the view model with the parent comment's id. Everyone else opens the fragment's reply
 * input addressed to the replier. Liking flips the reply's flag locally and stores the count that
 * the fragment's toPraise returns.
 */
package com.beltevo.user.ui.works.details

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.welnonia.library_base.utils.DensityUtil
import com.beltevo.user.R
import com.beltevo.user.dialog.CommonHintDialog
import com.beltevo.user.entity.CommentItemEntity
import com.beltevo.user.entity.CommentReplyItemEntity
import com.beltevo.user.entity.ReplyToUserEntity

/**
 * Invoked with a row view, its position and the reply data; isTeacher only picks the icon margin,
 * and comment only supplies the parent id used when deleting.
 */
internal class CommentReplyBindHolder(
    private val isTeacher: Boolean,
    private val fragment: WorksDetailsFragment,
    private val comment: CommentItemEntity
) :
    (View, Int, CommentReplyItemEntity) -> Unit {
    override fun invoke(view: View, position: Int, reply: CommentReplyItemEntity) {
        val orange = "#F5A347"
        view.findViewById<TextView>(R.id.tv_reply_name)
            .setTextColor(Color.parseColor(if (reply.isTeacher == 1) orange else "#999999"))
        val layoutParams = view.findViewById<ImageView>(R.id.iv_comment_reply).layoutParams
        // The margin changes only when the icon sits in a ConstraintLayout; the params are
        // reassigned on the next line so the view lays out again with the new margin.
        if (layoutParams is ConstraintLayout.LayoutParams) {
            if (isTeacher) {
                layoutParams.marginEnd = DensityUtil.dip2px(0f)
            } else {
                layoutParams.marginEnd = DensityUtil.dip2px(20f)
            }
        }
        view.findViewById<ImageView>(R.id.iv_comment_reply).layoutParams = layoutParams
        view.findViewById<ImageView>(R.id.iv_comment_reply).setOnClickListener {
            fragment.mViewModel.mReplyToUser = ReplyToUserEntity(
                reply.commentId,
                reply.ownerId,
                reply.isTeacher
            )
        }
        view.findViewById<TextView>(R.id.tv_reply_praise).let {
            // The selected state and the text colour both follow liked == 1, so each bind must set
            // both.
            it.isSelected = reply.liked == 1
        }
        view.findViewById<TextView>(R.id.tv_reply_praise)
            .setTextColor(Color.parseColor(if (reply.liked == 1) orange else "#373B52"))
        view.findViewById<TextView>(R.id.tv_reply_praise).let {
            it.setOnClickListener {
                // The flag flips before toPraise runs, so liked already holds the new state while
                // toPraise gets the old count and the literal 2; its return value becomes the
                // stored count.
                reply.liked = if (reply.liked == 0) 1 else 0
                reply.praseCount = fragment.toPraise(
                    reply.commentReplyId,
                    view.findViewById<TextView>(R.id.tv_reply_praise),
                    2,
                    reply.praseCount
                )
            }
        }
        // Read once at bind time, so the icon image and the click branch below always agree until
        // the row is bound again.
        val currentIsOwner = reply.isOwner == 1
        view.findViewById<ImageView>(R.id.iv_comment_reply).let {
            it.setImageDrawable(
                if (currentIsOwner) ContextCompat.getDrawable(
                    fragment.requireContext(),
                    R.mipmap.icon_delect_2
                ) else ContextCompat.getDrawable(
                    fragment.requireContext(),
                    R.mipmap.icon_evaluate
                )
            )
        }
        view.findViewById<ImageView>(R.id.iv_comment_reply).let {
            it.setOnClickListener {
                // Owners see a delete confirmation; everyone else goes straight to the reply input
                // headed with reply.userName.
                if (currentIsOwner) {
                    CommonHintDialog.instance()
                        .setTitle("删除")
                        .setContent("你确定要删除该评论么?")
                        .setConfirmText("删除")
                        .setConfirmDrawable(R.drawable.solid_radius_ef544b)
                        .setConfirmBack {
                            // Deletion needs both the parent comment's id and this reply's id.
                            fragment.mViewModel.httpWorkDeleteReply(comment.commentId, reply.commentReplyId)
                        }
                        .show(fragment.childFragmentManager, "")
                } else {
                    fragment.toInput("回复 ${reply.userName}", ReplyToUserEntity(
                        reply.commentId,
                        reply.ownerId,
                        reply.isTeacher
                    ))
                }
            }
        }
        // A tap anywhere on the row opens the same reply input as the non-owner icon tap.
        view.setOnClickListener {
            fragment.toInput("回复 ${reply.userName}", ReplyToUserEntity(
                reply.commentId,
                reply.ownerId,
                reply.isTeacher
            ))
        }
    }
}
