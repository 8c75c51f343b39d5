/*
 * Converts dp to px using the application's current display density, adding 0.5 before truncating
 * so it rounds to nearest: 10dp at density 2.75 gives 28.
 */
package com.welnonia.library_base.utils

import com.welnonia.library_base.application.BaseApplication

/**
 * 尺寸换算（density已由ScreenUtils按设计稿改写）
 */
object DensityUtil {

    fun dip2px(dp: Float): Int {
        return (dp * BaseApplication.getInstance().resources.displayMetrics.density + 0.5f).toInt()
    }
}
