/*
 * Shows or hides a view with a 300 ms alpha fade.
 */
package com.welnonia.library_base.utils

import android.view.View
import android.view.animation.AlphaAnimation

/**
 * 动画效果
 */
object APPAnimationUtils {

    fun animationAlpha(view: View, visibility: Boolean) {
        val anim: AlphaAnimation
        // Showing sets the view visible before it fades in from 0 to 1 alpha. Hiding fades from 1
        // to 0 and sets the view to GONE right away.
        if (visibility) {
            view.visibility = View.VISIBLE
            anim = AlphaAnimation(0f, 1f)
        } else {
            anim = AlphaAnimation(1f, 0f)
            view.visibility = View.GONE
        }
        anim.duration = 300
        view.animation = anim
        anim.start()
    }

}
