/*
 * Base for full-width dialog fragments backed by a data-binding layout and a view model:
 * onCreateView creates both and hands this fragment to the view model, and onStart sets a
 * transparent background, gravity, screen width and an enter/exit animation.
 */
package com.welnonia.library_base.base

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.welnonia.library_base.R

abstract class BaseDialogModelFragment<VM : BaseViewModel, VB : ViewDataBinding> :
    DialogFragment() {
    lateinit var mViewModel: VM
    lateinit var mViewBinding: VB

    /**
     * 设置弹窗位置
     */
    abstract fun getGravity(): Int

    /**
     * 设置布局
     */
    abstract fun getLayoutId(): Int

    /**
     * 创建ViewModel
     */
    abstract fun createViewModel(): VM

    /**
     * 设置弹窗动画
     */
    open fun getDAnimation(): Int? {
        return if (getGravity() == Gravity.BOTTOM) {
            R.style.DialogBottomAnimation
        } else if (getGravity() == Gravity.CENTER) {
            // Unlike BaseDialogFragment, center gravity gets its own DialogCenterAnimation; other
            // non-bottom gravities fall back to DialogAnimation.
            R.style.DialogCenterAnimation
        } else {
            R.style.DialogAnimation
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // createViewModel runs on every call here, so each view creation gets whatever instance it
        // returns.
        mViewModel = createViewModel()
        // Inflated with attachToParent false, since the fragment's dialog attaches the root
        // itself.
        mViewBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        mViewModel.setMLifecycle(this)
        return mViewBinding.root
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
                // Width matches the display in pixels; no dim amount is set here.
                params.width = this.resources.displayMetrics.widthPixels

                if (getDAnimation() != null) {
                    //设置窗口进入和退出动画
                    params.windowAnimations = getDAnimation()!!
                }
                window.attributes = params
            }
        }
    }
}
