/*
 * Shows a vertical list of images whose URLs arrive as one comma-separated "url" argument, inset
 * by the "margin" argument on both sides and by "top" above. onInitViews first adjusts the
 * RecyclerView's layout params, then attaches a LinearLayoutManager and a BindingRecycleAdapter
 * and fills it with the split URLs. The bind holder loads each URL as a bitmap with Glide and
 * resizes the row's ImageView so the image keeps its aspect ratio at the screen width minus both
 * margins.
 */
package com.beltevo.user.ui.course.details

import android.graphics.Bitmap
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnonia.library_base.base.BaseFragment
import com.welnonia.library_base.base.SimViewModel
import com.welnonia.library_base.base.recycle.BindingRecycleAdapter
import com.welnonia.library_base.utils.ScreenUtils
import com.beltevo.user.BR
import com.beltevo.user.R
import com.beltevo.user.databinding.FragmentCourseDetailsBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.transition.Transition

class DetailsFragment : BaseFragment<SimViewModel, FragmentCourseDetailsBinding>() {

    override fun getMViewModel(): SimViewModel {
        return ViewModelProvider(this).get(SimViewModel::class.java)
    }

    override fun getMLayoutID(): Int {
        return R.layout.fragment_course_details
    }

    override fun onInitViews() {
        super.onInitViews()
        // A missing "url" becomes "", and "".split(",") returns a list holding one empty string,
        // so the list still gets one row.
        val details = arguments?.getString("url") ?: ""
        val margin = arguments?.getInt("margin", 0) ?: 0
        val top = arguments?.getInt("top", 0) ?: 0
        // Margins are applied only when the params are LinearLayout.LayoutParams; otherwise the
        // same params object is assigned back unchanged.
        requireView().findViewById<RecyclerView>(R.id.recycle_details).layoutParams.let {
            (it as? LinearLayout.LayoutParams)?.let { lp ->
                lp.leftMargin = margin
                lp.rightMargin = margin
                lp.topMargin = top
            }
            // Assigning the params back to the view is what makes the changed margins take effect.
            requireView().findViewById<RecyclerView>(R.id.recycle_details).layoutParams = it
        }
        val mAdapter = BindingRecycleAdapter<String>(BR.item_url, R.layout.item_image)
        requireView().findViewById<RecyclerView>(R.id.recycle_details).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.recycle_details).adapter = mAdapter
        mAdapter.refreshList(details.split(","))
        mAdapter.setBindHolder { itemView, position, entity ->
            val mWidth = ScreenUtils.getRealScreenWidth(true) - margin * 2
            Glide.with(requireContext())
                .asBitmap()
                .load(entity)
                .apply(RequestOptions().placeholder(R.drawable.image_error))
                .into(object : BitmapImageViewTarget(itemView.findViewById(R.id.iv_details)) {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        val w = resource.width
                        val h = resource.height
                        // Scale the image height so it keeps its aspect ratio at the available width
                        val mRevise = w * 1.0f / (if (h == 0) 1 else h)
                        // The ratio is 0 only when the bitmap width is 0, and then the row falls
                        // back to a square of mWidth.
                        val targetHeight = if (mRevise == 0f) mWidth else (mWidth / mRevise).toInt()
                        itemView.findViewById<ImageView>(R.id.iv_details).layoutParams.height = targetHeight
                        itemView.findViewById<ImageView>(R.id.iv_details).apply {
                            // Requests a new layout so the changed height is measured. The bitmap
                            // is set here directly rather than through the base target's own
                            // handling.
                            requestLayout()
                            setImageBitmap(resource)
                        }
                    }
                })
        }
    }
}
