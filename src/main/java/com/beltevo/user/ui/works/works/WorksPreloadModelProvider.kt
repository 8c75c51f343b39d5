/*
 * Feeds Glide's ListPreloader with one item per adapter position, taken from mGetItemValue. Each
 * item is preloaded by loading its getImageUrl() through Glide, bound to the given context.
 */
package com.beltevo.user.ui.works.works

import android.content.Context

import com.beltevo.user.entity.LoadImageInterface
import com.bumptech.glide.Glide
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder

import java.util.Collections

class WorksPreloadModelProvider<T : LoadImageInterface>(
    val context: Context, val mGetItemValue: (Int) -> T) : ListPreloader.PreloadModelProvider<T> {

    override fun getPreloadItems(position: Int): MutableList<T> {
        return Collections.singletonList(mGetItemValue(position))
    }

    override fun getPreloadRequestBuilder(item: T): RequestBuilder<*> {
        return Glide.with(context).load(item.getImageUrl())
    }

}
