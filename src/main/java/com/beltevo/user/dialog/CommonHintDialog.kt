/*
 * A centered hint dialog set up by chaining setters on a new instance to store the title, content,
 * button texts, confirm background and optional callbacks. onViewCreated reads those fields once,
 * so setters must run before the view is created to have any visible effect. An empty title hides
 * the title view. An empty cancel text hides the cancel button. Either an empty cancel text or
 * rich content turns off cancelable dismissal. Cancel, confirm and any dismissal each trigger
 * their own optional callback.
 */
package com.beltevo.user.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.welnonia.library_base.base.BaseDialogFragment
import com.beltevo.user.R

class CommonHintDialog : BaseDialogFragment() {

    private var mConfirmText = "确认"
    private var mCancelText = "取消"
    //不写则没有
    private var mSpannableContent: SpannableStringBuilder? = null

    fun setConfirmText(text: String): CommonHintDialog {
        mConfirmText = text
        return this
    }

    fun setCancelText(text: String): CommonHintDialog {
        mCancelText = text
        return this
    }

    fun setSpannableContent(mSpannableContent: SpannableStringBuilder): CommonHintDialog {
        this.mSpannableContent = mSpannableContent
        return this
    }

    private var mTitle = "提示"

    fun setTitle(text: String): CommonHintDialog {
        mTitle = text
        return this
    }

    private var mContent = ""

    fun setContent(text: String): CommonHintDialog {
        mContent = text
        return this
    }

    private var mConfirmBack: ((dialog: BaseDialogFragment) -> Unit)? = null

    fun setConfirmBack(back: (dialog: BaseDialogFragment) -> Unit): CommonHintDialog {
        mConfirmBack = back
        return this
    }

    private var mCancelBack: (() -> Unit)? = null

    fun setCancelBack(back: () -> Unit): CommonHintDialog {
        mCancelBack = back
        return this
    }

    private var mDismissBack: (() -> Unit)? = null

    fun setADismissBack(back: () -> Unit): CommonHintDialog {
        mDismissBack = back
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (TextUtils.isEmpty(mTitle)) {
            requireView().findViewById<TextView>(R.id.tv_hint_title).visibility = View.GONE
        }
        // Without a cancel button, back press and outside touch no longer close the dialog, so the
        // buttons decide when it ends.
        if (TextUtils.isEmpty(mCancelText)) {
            requireView().findViewById<Button>(R.id.btn_cancel).visibility = View.GONE
            //强制弹窗
            isCancelable = false
        }

        // The alignment is applied before the content is set, so the rich-content branch below
        // replaces it with START.
        if (isContentCenter) {
            requireView().findViewById<TextView>(R.id.tv_hint_content).gravity = Gravity.CENTER
        } else {
            requireView().findViewById<TextView>(R.id.tv_hint_content).gravity = Gravity.START
        }

        requireView().findViewById<TextView>(R.id.tv_hint_title).text = mTitle
        // Rich content gets a fixed 14sp grey style, and LinkMovementMethod lets clickable spans
        // inside it respond to taps; it also makes the dialog non-cancelable.
        if (mSpannableContent != null) {
            requireView().findViewById<TextView>(R.id.tv_hint_content).let {
                it.textSize = 14F
                it.movementMethod = LinkMovementMethod.getInstance()
                it.text = mSpannableContent
                it.setTextColor(Color.parseColor("#666666"))
                it.gravity = Gravity.START
            }
            //强制弹窗
            isCancelable = false
        } else {
            requireView().findViewById<TextView>(R.id.tv_hint_content).text = mContent
        }
        requireView().findViewById<Button>(R.id.btn_confirm).text = mConfirmText
        requireView().findViewById<Button>(R.id.btn_cancel).text = mCancelText
        requireView().findViewById<Button>(R.id.btn_confirm)
            .background = ContextCompat.getDrawable(requireContext(), mConfirmDrawable)

        // Cancel always closes the dialog before calling mCancelBack.
        requireView().findViewById<Button>(R.id.btn_cancel).setOnClickListener {
            dismiss()
            mCancelBack?.invoke()
        }
        requireView().findViewById<Button>(R.id.btn_confirm).setOnClickListener {
            // For example, with an empty cancel text and plain content, isCancelable is false and
            // mSpannableContent is null, so confirm leaves the dialog open and mConfirmBack must
            // dismiss the dialog it receives. With rich content the dialog closes here even though
            // it is non-cancelable.
            if (isCancelable || mSpannableContent != null) {
                //可取消或有富文本内容时关闭弹窗
                dismiss()
            }
            mConfirmBack?.invoke(this)
        }
    }

    /**
     * Runs for every way the dialog closes, so mDismissBack also fires after the cancel and
     * confirm paths.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mDismissBack?.invoke()
    }

    /**
     * Defaults to centered content.
     */
    private var isContentCenter = true

    fun setAContentCenter(isCenter: Boolean): CommonHintDialog {
        isContentCenter = isCenter
        return this
    }

    /**
     * A drawable resource id, used as the confirm button background.
     */
    private var mConfirmDrawable = R.drawable.solid_theme_radius

    fun setConfirmDrawable(drawable: Int): CommonHintDialog {
        mConfirmDrawable = drawable
        return this
    }

    companion object {
        fun instance(): CommonHintDialog {
            return CommonHintDialog()
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_common_hint
    override fun getGravity(): Int = Gravity.CENTER
}
