/*
 * Shows one image from a URL in a zoomable PhotoView and tints a background view with a colour
 * taken from that image. The instance() factory stores the url and scale in the arguments, and
 * onViewCreated reads them, applies the scale mode and starts a Glide bitmap load. When the bitmap
 * arrives, initImage runs Palette and later paints view_background at 0.8 alpha. A host may call
 * toChangeImageMode or isCanMove at any time: each stores the value in a field and applies it only
 * when the view exists.
 */
package com.beltevo.user.tools.view

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.palette.graphics.Palette
import com.welnonia.library_base.application.BaseApplication
import com.welnonia.library_base.view.photoview.PhotoView
import com.beltevo.user.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.transition.Transition

class ImageFragment : Fragment() {
    /**
     * A nonzero "scale" argument selects CENTER in normal mode, while 0 selects CENTER_INSIDE.
     */
    private var mScaleType = 0
    /**
     * Holds the last requested mode, so onViewCreated can apply a request made before the view
     * existed.
     */
    private var isFullView = false
    private var isCanMove = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_image, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bundle = arguments
        // If there are no arguments or no "scale" key, the result is 0, which means CENTER_INSIDE.
        mScaleType = arguments?.getInt("scale") ?: 0

        val url = bundle?.getString("url")

        // Applies whichever mode a host requested, including one requested before this view was
        // created.
        toChangeImageMode(isFullView)
        // A missing url is passed to Glide as an empty string.
        loadImage(url ?: "")
        view.findViewById<PhotoView>(R.id.iv_image).setOnClickListener {
            BaseApplication.toSendInform("ViewImageClick")
        }
    }

    /**
     * Full mode always uses CENTER_INSIDE. Otherwise scale 1 gives CENTER and scale 0 gives
     * CENTER_INSIDE. Without a view the value is only stored.
     */
    fun toChangeImageMode(isFull: Boolean) {
        this.isFullView = isFull
        if (view?.findViewById<PhotoView>(R.id.iv_image) == null)
            return

        if (isFull) {
            requireView().findViewById<PhotoView>(R.id.iv_image).scaleType = ImageView.ScaleType.CENTER_INSIDE
        }else {
            if (mScaleType != 0) {
                requireView().findViewById<PhotoView>(R.id.iv_image).scaleType = ImageView.ScaleType.CENTER
            }else {
                requireView().findViewById<PhotoView>(R.id.iv_image).scaleType = ImageView.ScaleType.CENTER_INSIDE
            }

        }

    }


    /**
     * Turns PhotoView zooming on or off. The flag is stored first and is applied only if the view
     * already exists.
     */
    fun isCanMove(isCanMove: Boolean) {
        this.isCanMove = isCanMove
        if (view?.findViewById<PhotoView>(R.id.iv_image) == null)
            return

        requireView().findViewById<PhotoView>(R.id.iv_image).setZoomable(isCanMove)
    }

    /**
     * Loading as a Bitmap gives Palette pixels to read. The target is built with requireView, so
     * this must run after the view exists.
     */
    private fun loadImage(url: String) {
        Glide.with(requireContext())
            .asBitmap()
            .load(url)
            .into(object : BitmapImageViewTarget(requireView().findViewById<View>(R.id.iv_image) as PhotoView) {
                // The override does not call super, so the bitmap is set explicitly below and
                // Palette is started first.
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    initImage(resource)
                    // Safe calls make this a no-op if the view was destroyed while the load was in
                    // flight.
                    this@ImageFragment.view?.findViewById<PhotoView>(R.id.iv_image)?.setImageBitmap(resource)
                }
            })
    }

    fun initImage(bitmap: Bitmap){
        // Palette works asynchronously, so the view may already be gone when onGenerated runs.
        Palette.from(bitmap).generate(object : Palette.PaletteAsyncListener {
            override fun onGenerated(palette: Palette?) {
                palette ?: return
                // The fallback order is dominant, then muted, then light muted. If none exists,
                // colour 0 (fully transparent) is used.
                var colorInt: Int = 0
                if (palette.dominantSwatch != null) {
                    colorInt = palette.dominantSwatch!!.rgb
                } else if (palette.mutedSwatch != null) {
                    colorInt = palette.mutedSwatch!!.rgb
                } else if (palette.lightMutedSwatch != null) {
                    colorInt = palette.lightMutedSwatch!!.rgb
                }
                view?.findViewById<View>(R.id.view_background)?.setBackgroundColor(colorInt)
                view?.findViewById<View>(R.id.view_background)?.alpha = 0.8f
            }
        })
    }

    companion object{
        /**
         * The keys written here are the ones onViewCreated reads.
         */
        fun instance(url: String, scale: Int): ImageFragment {
            val fragment = ImageFragment()
            val bundle = Bundle()
            bundle.putString("url", url)
            bundle.putInt("scale", scale)
            fragment.arguments = bundle
            return fragment
        }
    }
}
