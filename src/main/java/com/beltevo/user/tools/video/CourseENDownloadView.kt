/*
 * Keeps this view hidden at all times and turns each visibility request into a boolean callback:
 * VISIBLE reports true, and any other value reports false.
 */
package com.beltevo.user.tools.video

import android.content.Context
import android.util.AttributeSet
import android.view.View

import moe.codeest.enviews.ENDownloadView

class CourseENDownloadView: ENDownloadView {
    /**
     * While this is null, requests still hide the view but report nothing.
     */
    var mBufferStateBack: ((Boolean) -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun setVisibility(visibility: Int) {
        //始终隐藏，只把缓冲状态回调出去
        super.setVisibility(View.GONE)
        if (visibility == View.VISIBLE) {
            mBufferStateBack?.invoke(true)
        } else {
            mBufferStateBack?.invoke(false)
        }
    }

}
