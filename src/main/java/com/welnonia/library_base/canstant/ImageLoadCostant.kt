/*
 * ImageView extension functions that load an image through Glide from a URL, a resource id or a
 * File. Each one builds RequestOptions and applies them before into(this). The URL and id loaders
 * show image_error as a placeholder, and the circle loader shows icon_default_portrait instead.
 * The radius variants crop to the view and round the corners, and one of them bypasses both Glide
 * caches.
 */
package com.welnonia.library_base.canstant

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.welnonia.library_base.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import java.io.File

/**
 * 加载网络 Url 图片
 */
fun ImageView.loadUrlImage(url: String?) {
    val drawable = ContextCompat.getDrawable(context, R.drawable.image_error)
    // The placeholder drawable is shown while Glide loads the request.
    Glide.with(context).load(url ?: "").apply(RequestOptions().placeholder(drawable)).into(this)
}

/**
 * 加载 ID 图片
 */
fun ImageView.loadDrawable(id: Int) {
    val drawable = ContextCompat.getDrawable(context, R.drawable.image_error)
    Glide.with(context).load(id).apply(RequestOptions().placeholder(drawable)).into(this)
}

/**
 * 加载 圆形图片 Image
 */
fun ImageView.loadCircleImageUrl(url: String?) {
    val drawable = ContextCompat.getDrawable(context, R.mipmap.icon_default_portrait)
    // bitmapTransform(CircleCrop()) crops the bitmap into a circle and carries the portrait
    // placeholder.
    Glide.with(context).load(url ?: "").apply(RequestOptions.bitmapTransform(CircleCrop())
            .placeholder(drawable)).into(this)
}

/**
 * 加载 圆角图片 Url 地址
 */
fun ImageView.loadRadiusImage(value: String?, radius: Int = 30) {
    val drawable = ContextCompat.getDrawable(context, R.drawable.image_error)
    // CenterCrop runs first and RoundedCorners second, so the corners are rounded on the already
    // cropped bitmap. The radius is in pixels and defaults to 30.
    val options = RequestOptions().transform(MultiTransformation(CenterCrop(), RoundedCorners(radius))).placeholder(drawable)
    Glide.with(context).load(value ?: "").apply(options).into(this)
}

/**
 * 加载 圆角图片 Url 地址，不使用缓存
 */
fun ImageView.loadRadiusImageCacheF(value: String?, radius: Int = 30) {
    val drawable = ContextCompat.getDrawable(context, R.drawable.image_error)
    val options = RequestOptions().transform(MultiTransformation(CenterCrop(), RoundedCorners(radius))).placeholder(drawable)
    // skipMemoryCache(true) with DiskCacheStrategy.NONE makes every call fetch and decode the
    // image again instead of reusing a cached copy.
    Glide.with(context).load(value ?: "").skipMemoryCache(true)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .apply(options).into(this)
}

/**
 * 加载 圆角图片 File
 */
fun ImageView.loadRadiusFile(value: File?, radius: Int = 30) {
    // This File variant sets no placeholder, unlike the URL variants.
    val options = RequestOptions().transform(MultiTransformation(CenterCrop(), RoundedCorners(radius)))
    Glide.with(context).load(value ?: "").apply(options).into(this)
}
