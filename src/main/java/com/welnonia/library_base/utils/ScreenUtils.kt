/*
 * Rescales Android display density so that the shorter screen side spans 385 dp, and caches real
 * screen metrics. initApplication, or the first setCustomDensity call, captures the system density
 * once. It then derives the adapted density, scaled density and densityDpi and writes them into
 * the application's DisplayMetrics. setCustomDensity copies these values into each Activity, and
 * resetAppOrientation restores the captured system values.
 */
package com.welnonia.library_base.utils

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager

import com.welnonia.library_base.application.BaseApplication

/**
 * 获取手机屏幕宽高
 */
object ScreenUtils {

    /**
     * 按设计宽度换算出的density
     */
    var mConfirmDpi = 0f

    private var confirmDensity: Float = 0.toFloat()
    private var confirmDensityDpi: Int = 0
    private var confirmScaledDensity: Float = 0.toFloat()
    /**
     * System density and scaled density from before any rewrite; zero means not yet captured.
     */
    private var mDensity: Float = 0.toFloat()
    private var mScaledDensity: Float = 0.toFloat()
    var outMetrics: DisplayMetrics = DisplayMetrics()

    /**
     * 设计稿的屏幕宽度（dp）
     */
    private const val mScreenDp = 385.toFloat()

    /**
     * 在application中初始化缓存
     */
    fun initApplication() {
        val dm = BaseApplication.instance.resources.displayMetrics
        // Captured only while zero, since later calls would otherwise read back the already
        // rewritten density.
        if (mDensity == 0f) {
            mDensity = dm.density
            mScaledDensity = dm.scaledDensity
        }
        val screenSize = if (dm.heightPixels > dm.widthPixels) dm.widthPixels else dm.heightPixels
        // Example: a 1080 x 2340 screen uses 1080, so 1080 / 385 ≈ 2.805, and densityDpi below is
        // 160 × 2.805 truncated to 448.
        mConfirmDpi = screenSize / mScreenDp
        confirmDensity = mConfirmDpi
        // Keeps the user's font scale: with system density 3.0 and scaled density 3.3, the result
        // is 1.1 × 2.805 ≈ 3.086.
        confirmScaledDensity = mScaledDensity / mDensity * mConfirmDpi
        confirmDensityDpi = (DisplayMetrics.DENSITY_DEFAULT * mConfirmDpi).toInt()
        // Mutating the shared application metrics makes later dp and sp conversions through those
        // resources use the adapted values.
        dm.density = mConfirmDpi
        dm.scaledDensity = confirmScaledDensity
        dm.densityDpi = confirmDensityDpi

        LogUtils.printLogDefault("InitScreen: $mConfirmDpi  $screenSize,$mScreenDp")
        LogUtils.printLogDefault("InitScreen X: ${dm.widthPixels},${dm.heightPixels}")
    }

    /**
     * 切换全局变量为需要的尺寸，可以保证方法可以复用。
     * 也可以做计算屏幕大小，求缓存不求精确
     */
    fun setCustomDensity(activity: Activity) {
        val appDisplayMetrics = activity.resources.displayMetrics
        // The adapted values are computed once; later calls only copy them into the Activity
        // metrics.
        if (confirmDensity == 0f) {
            if (mDensity == 0f) {
                mDensity = appDisplayMetrics.density
                mScaledDensity = appDisplayMetrics.scaledDensity
            }
            val screenSize = if (appDisplayMetrics.heightPixels > appDisplayMetrics.widthPixels)
                appDisplayMetrics.widthPixels
            else
                appDisplayMetrics.heightPixels
            mConfirmDpi = screenSize / mScreenDp
            confirmDensity = mConfirmDpi
            confirmScaledDensity = mScaledDensity / mDensity * mConfirmDpi
            confirmDensityDpi = (DisplayMetrics.DENSITY_DEFAULT * mConfirmDpi).toInt()
            val dm = BaseApplication.instance.resources.displayMetrics
            dm.density = confirmDensity
            dm.scaledDensity = confirmScaledDensity
            dm.densityDpi = confirmDensityDpi
        }
        appDisplayMetrics.density = confirmDensity
        appDisplayMetrics.scaledDensity = confirmScaledDensity
        appDisplayMetrics.densityDpi = confirmDensityDpi
    }

    /**
     * 重置全局变量为系统参数尺寸，可以保证方法复用的正常
     */
    fun resetAppOrientation(activity: Activity) {
        val appDisplayMetrics = activity.resources.displayMetrics
        appDisplayMetrics.density = mDensity
        appDisplayMetrics.scaledDensity = mScaledDensity
        // Rebuilt from density rather than stored, e.g. density 3.0 gives 480.
        appDisplayMetrics.densityDpi = (DisplayMetrics.DENSITY_DEFAULT * mDensity).toInt()
    }

    fun getRealScreenMetrics(): DisplayMetrics {
        // A zero width marks outMetrics as unfilled, so real metrics are read from the default
        // display once and returned from the cache afterwards.
        if (outMetrics.widthPixels == 0) {
            (BaseApplication.instance.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                .defaultDisplay.getRealMetrics(outMetrics)
        }
        return outMetrics
    }

    fun getRealScreenWidth(isWidth: Boolean = false): Int {
        if (outMetrics.widthPixels == 0) {
            (BaseApplication.instance.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                    .defaultDisplay.getRealMetrics(outMetrics)
        }
        // Returns the height unless isWidth is true.
        return if (isWidth) outMetrics.widthPixels else outMetrics.heightPixels
    }

    /**
     * 是唯一一个可信的获取像素量的方式，需要放置在activity 正在显示才能调用
     * @param isWidth true：宽度，false：高度
     */
    fun getScreenWidth(activity: Activity, isWidth: Boolean = false): Int {
        // Reads the Activity's current metrics on each call, so the result follows whatever
        // density or size those resources hold at that moment.
        val metrics = activity.resources.displayMetrics
        return if (isWidth) metrics.widthPixels else metrics.heightPixels
    }
}
