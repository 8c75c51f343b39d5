/*
 * Makes the status bar transparent and switches its icons and text to dark, trying vendor hooks
 * reached through reflection before the standard Android 6.0 flag. StatusBarLightMode tries the
 * MIUI path, then the Flyme path, then SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, and reports which one
 * succeeded. The status bar height is looked up once and cached.
 */
package com.welnonia.library_base.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager

/**
 * 严格控制SystemUI的白色点，黑色字
 * 状态栏使用变量，方便缓存
 */
object StateBarUtils {

    /**
     * Zero means the height has not been looked up yet.
     */
    private var mStateBarHeight = 0


    /**
     * 使用全局变量，尽量做缓存
     */
    fun getStatusBarHeight(context: Context): Int {
        if (mStateBarHeight == 0) {
            val resources = context.resources
            // Looks up the platform dimension by name in the android package; the first result is
            // cached for every later call.
            val resourceId = resources.getIdentifier("status_bar_height",
                    "dimen", "android")
            mStateBarHeight = resources.getDimensionPixelSize(resourceId)
        }
        return mStateBarHeight
    }

    /**
     * 全局状态栏透明
     */
    fun transparencyBar(activity: Activity) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        //内容延伸到状态栏下
        val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // Assigning replaces any visibility flags set earlier rather than adding to them.
        window.decorView.systemUiVisibility = option
        //根据上面设置是否对状态栏单独设置颜色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * 状态栏黑色
     */
    fun StatusBarLightMode(activity: Activity): Int {
        // Result codes: 1 for MIUI, 2 for Flyme, 3 for the standard flag on API 23 or higher, and
        // 0 when none applied.
        var result = 0
        if (MIUISetStatusBarLightMode(activity)) {//小米
            result = 1
        } else if (FlymeSetStatusBarLightMode(activity.window)) {//魅族
            result = 2
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            result = 3
        } else {
            Log.e("STATE", "6.0以下的Bar未适配")
        }
        return result
    }

    /**
     * 设置状态栏图标为深色和魅族特定的文字风格
     * Flyme4.0以上
     *
     * @param dark 是否把状态栏文字及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    private fun FlymeSetStatusBarLightMode(window: Window?, dark: Boolean = true): Boolean {
        var result = false
        if (window != null) {
            try {
                val lp = window.attributes
                // Both fields exist only on builds that add them; when either lookup fails, the
                // exception is swallowed and false is returned.
                val darkFlag = WindowManager.LayoutParams::class.java
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
                val meizuFlags = WindowManager.LayoutParams::class.java
                        .getDeclaredField("meizuFlags")
                darkFlag.isAccessible = true
                meizuFlags.isAccessible = true
                // The flag is a static field, so it is read with a null receiver.
                val bit = darkFlag.getInt(null)
                var value = meizuFlags.getInt(lp)
                if (dark) {
                    // Sets the dark bit for dark icons, or clears it with the inverted mask,
                    // leaving the other vendor bits unchanged.
                    value = value or bit
                } else {
                    value = value and bit.inv()
                }
                meizuFlags.setInt(lp, value)
                // Reassigning attributes makes the window apply the changed parameters.
                window.attributes = lp
                result = true
            } catch (e: Exception) {

            }
        }
        return result
    }

    /**
     * 设置状态栏图标为深色和小米特定的文字风格
     * 可以用来判断是否为MIUI用户
     *
     * @param dark 是否把状态栏文字及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    private fun MIUISetStatusBarLightMode(activity: Activity, dark: Boolean = true): Boolean {
        var result = false
        val window = activity.window
        if (window != null) {
            val clazz = window.javaClass
            try {
                var darkModeFlag = 0
                // Loads the nested LayoutParams class by name; on builds without it this throws,
                // and the method returns false.
                val layoutParams = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
                val field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
                darkModeFlag = field.getInt(layoutParams)
                // setExtraFlags takes a value and a mask: passing the flag as both sets it, while
                // passing 0 with the flag as mask clears it.
                val extraFlagField = clazz.getMethod("setExtraFlags", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                if (dark) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag)//状态栏透明且黑色字体
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag)//清除黑色字体
                }
                result = true
                // On API 23 and above the standard light status bar flag is set as well, and in
                // the non-dark case all visibility flags are cleared.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (dark) {
                        activity.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                    } else {
                        activity.window.decorView.systemUiVisibility = 0
                    }

                }
            } catch (e: Exception) {

            }
        }
        return result
    }
}
