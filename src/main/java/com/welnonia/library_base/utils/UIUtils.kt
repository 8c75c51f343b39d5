/*
 * Top-level view helpers: they turn a Boolean into VISIBLE or GONE, inflate layouts, build rounded
 * solid or left-to-right gradient backgrounds, detect large screens and check phone numbers.
 * Inflating with a null root throws away the layout root's layout_ sizes; inflaterHeightUIView
 * keeps them by inflating against a spare FrameLayout without attaching to it. isTabletDevice
 * counts large and xlarge screen layouts as tablets. checkPhoneNumber removes spaces first, so
 * "138 0000 0002" matches.
 */
package com.welnonia.library_base.utils

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * 显示与隐藏：true VISIBLE，false GONE
 */
fun isUIVisibility(isVisibility: Boolean): Int = if (isVisibility) View.VISIBLE else View.GONE

/**
 * The extension compiles to the same static signature as the top-level isUIVisibility(Boolean), so
 * it needs its own JVM name to avoid a clash.
 */
@JvmName("isUIVisibilityExt")
fun Boolean.isUIVisibility(): Int = isUIVisibility(this)

/**
 * 获取布局View
 */
fun inflaterUIView(context: Context, @LayoutRes id: Int): View = LayoutInflater.from(context).inflate(id, null)

/**
 * Same reason as isUIVisibilityExt: both functions take a Context and an Int on the JVM.
 */
@JvmName("inflaterUIViewExt")
fun Context.inflaterUIView(@LayoutRes id: Int): View = inflaterUIView(this, id)

/**
 * 获取布局View，保留布局根节点的宽高
 */
fun inflaterHeightUIView(context: Context, @LayoutRes id: Int): View =
    LayoutInflater.from(context).inflate(id, FrameLayout(context), false)

/**
 * 获取布局Binding
 */
fun <T : ViewDataBinding> Context.inflaterBindingView(@LayoutRes id: Int): T =
    DataBindingUtil.inflate(LayoutInflater.from(this), id, null, false)

/**
 * 纯色圆角背景
 */
fun createGradientDrawable(color: Int, radius: Float): GradientDrawable = GradientDrawable().apply {
    setColor(color)
    // One radius for all four corners.
    cornerRadius = radius
}

/**
 * 从左到右渐变的圆角背景
 */
fun createGradientDrawable(colors: IntArray, radius: Float): GradientDrawable =
    GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors).apply { cornerRadius = radius }

/**
 * 从左到右渐变、四个角分别设置圆角的背景
 * @param radii 左上、右上、右下、左下各两个值
 */
fun createGradientRadiusDrawable(colors: IntArray, radii: FloatArray): GradientDrawable =
    GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors).apply { cornerRadii = radii }

/**
 * 是否平板
 */
fun isTabletDevice(context: Context): Boolean =
    (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE

/**
 * 校验手机号（先去掉格式化的空格）
 */
fun checkPhoneNumber(phone: String): Boolean = Regex("^1[3-9]\\d{9}$").matches(phone.replace(" ", ""))
