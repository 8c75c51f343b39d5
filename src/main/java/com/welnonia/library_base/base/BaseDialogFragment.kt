/*
 * Base for full-width dialog fragments: subclasses supply gravity and layout, onStart styles the
 * window, and show and dismiss tolerate state loss. A callback from setDismissBack runs after each
 * dismissal.
 */
package com.welnonia.library_base.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.welnonia.library_base.R
import com.welnonia.library_base.utils.inflaterHeightUIView
import java.lang.reflect.Field

abstract class BaseDialogFragment : DialogFragment() {
    lateinit var mItemView: View
    private var mDismissBack: (() -> Unit)? = null

    fun setDismissBack(back: (() -> Unit)): BaseDialogFragment {
        this.mDismissBack = back
        return this@BaseDialogFragment
    }

    /**
     * 设置弹窗位置
     */
    abstract fun getGravity(): Int

    /**
     * 设置布局
     */
    abstract fun getLayoutId(): Int

    /**
     * 设置弹窗动画
     */
    open fun getDAnimation(): Int? {
        // Bottom gravity gets the slide-up style; center and any other gravity both get
        // DialogAnimation.
        return if (getGravity() == Gravity.BOTTOM) {
            R.style.DialogBottomAnimation
        } else if (getGravity() == Gravity.CENTER) {
            R.style.DialogAnimation
        } else {
            R.style.DialogAnimation
        }
    }

    /**
     * 设置背景变暗程度，-1 表示不修改
     */
    open fun getADimAmount(): Float {
        // Returning e.g. 0.5f sets half dimming; -1 keeps the window's default.
        return -1f
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Built by inflaterHeightUIView rather than the passed inflater, and container is unused;
        // mItemView is unset until this runs.
        mItemView = inflaterHeightUIView(requireContext(), getLayoutId())
        return mItemView
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent)
                val params = window.attributes
                params.gravity = getGravity()
                // Full display width in pixels, whatever the layout's own width.
                params.width = this.resources.displayMetrics.widthPixels

                if (getDAnimation() != null) {
                    //设置窗口进入和退出动画
                    params.windowAnimations = getDAnimation()!!
                    // Dim is applied only in this branch, so an override returning a null
                    // animation also drops a custom dim.
                    if (getADimAmount() != -1f) {
                        params.dimAmount = getADimAmount()
                    }
                }
                window.attributes = params
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Sets the flags DialogFragment.show would set, through reflection on its private
            // fields; on failure the exception is printed and the add below still happens.
            val dismissed: Field = DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissed.isAccessible = true
            dismissed.set(this, false)
            val shown: Field = DialogFragment::class.java.getDeclaredField("mShownByMe")
            shown.isAccessible = true
            shown.set(this, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        // Allowing state loss means showing after the host has saved its state does not throw.
        ft.commitAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal handling; a fragment with no callback set just dismisses.
        mDismissBack?.invoke()
    }

    override fun dismiss() {
        dismissAllowingStateLoss()
    }
}
