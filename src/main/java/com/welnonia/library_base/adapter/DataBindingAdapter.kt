/*
 * Data Binding adapters let layout XML attributes load images into ImageViews, fade views in or
 * out, and write formatted doubles into TextViews. Each image adapter goes through Glide with a
 * cross-fade transition and differs only in its placeholder and transformations. bindVisibility
 * chooses its 300 ms alpha animations by a BindingConstant type.
 */
package com.welnonia.library_base.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.welnonia.library_base.R
import com.welnonia.library_base.canstant.BindingConstant
import com.welnonia.library_base.utils.AMathUtils
import com.welnonia.library_base.utils.DensityUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

//加载本地图片
@BindingAdapter("imageDrawID")
fun bindingImageDraw(imageView: ImageView, id: Int) {
    imageView.setImageDrawable(ContextCompat.getDrawable(imageView.context, id))
}

//加载图片
@BindingAdapter("loadImageUrl")
fun bindingImageUrl(imageView: ImageView, url: String?) {
    // A null url becomes an empty string, so Glide never receives a null model.
    Glide.with(imageView.context)
        .load(url ?: "")
        .apply(RequestOptions()
            .placeholder(R.drawable.image_error)
        ).transition(
            DrawableTransitionOptions().crossFade())
        .into(imageView)
}

//加载图片2
@BindingAdapter("loadImageUrl","imageErrorDraw")
fun bindingImageLaunchUrl(imageView: ImageView, url: String?,imageErrorDraw:Drawable) {
    // This works like bindingImageUrl, but the placeholder comes from the imageErrorDraw
    // attribute. Data Binding picks this adapter only when both attributes are set on the view.
    Glide.with(imageView.context)
        .load(url ?: "")
        .apply(RequestOptions()
            .placeholder(imageErrorDraw)
        ).transition(
            DrawableTransitionOptions().crossFade())
        .into(imageView)
}

//加载图片圆角是15dp
@BindingAdapter("loadImageUrl15")
fun bindingImageUrl15(imageView: ImageView, url: String?) {
    val options = RequestOptions()
        .transform(MultiTransformation(CenterCrop(), RoundedCorners(DensityUtil.dip2px(15f))))
    Glide.with(imageView.context).load(url ?: "")
        .apply(options)
        .transition(
            DrawableTransitionOptions().crossFade())
        .into(imageView)
}

//加载圆形图片
@BindingAdapter("loadCircleImageUrl")
fun bindingCircleImageUrl(imageView: ImageView, url: String?) {
    // bitmapTransform crops the image to a circle, and the placeholder is a mipmap icon rather
    // than the error drawable used above.
    Glide.with(imageView.context)
        .load(url ?: "")
        .apply(RequestOptions.bitmapTransform(CircleCrop())
            .placeholder(R.mipmap.icon_base_icon)
        ).transition(
            DrawableTransitionOptions().crossFade())
        .into(imageView)
}

/**
 * 自定义View的显示隐藏过渡动画
 */
@BindingAdapter("bindVisibility", "bindAnimationType")
fun bindVisibility(view: View, visibility: Boolean, animationType: Int = BindingConstant.TYPE_ANIMATION_ALL) {
    //1切换显示  2只显示  3只隐藏
    if (visibility) {
        // The view becomes visible before the fade-in is attached, so the 0 to 1 alpha animation
        // shows from its first frame.
        view.visibility = View.VISIBLE
        // TYPE_ANIMATION_ALL animates both directions, TYPE_ANIMATION_START animates only showing
        // and TYPE_ANIMATION_END animates only hiding. Any other value changes the visibility
        // without animation.
        if (animationType == BindingConstant.TYPE_ANIMATION_ALL || animationType == BindingConstant.TYPE_ANIMATION_START) {
            val animation = AlphaAnimation(0f, 1f)
            animation.duration = 300
            view.animation = animation
        }
    } else {
        if (animationType == BindingConstant.TYPE_ANIMATION_ALL || animationType == BindingConstant.TYPE_ANIMATION_END) {
            val animation = AlphaAnimation(1f, 0f)
            animation.duration = 300
            view.animation = animation
        }
        view.visibility = View.GONE
    }
}

@BindingAdapter("bindDouble")
fun bindTextDouble(view: TextView, d: Double) {
    // Prefixing an empty string turns whatever formatDouble returns into a String before it is
    // assigned.
    view.text = "" + AMathUtils.formatDouble(d)
}
