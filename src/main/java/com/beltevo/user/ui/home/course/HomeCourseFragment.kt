/*
 * Shows the course list as a refreshable grid, letting BaseRecycleFragment load the data through
 * HomeCourseViewModel into a BindingRecycleAdapter. Items get stable ids from the course id, and a
 * tap opens CourseActivity with that course's id and name. Load-more is turned off, so data
 * arrives only through refresh. The grid starts with one column, and onConfigurationChanged resets
 * the column count and span lookup from the current screen width.
 */
package com.beltevo.user.ui.home.course

import android.content.res.Configuration
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welnonia.library_base.base.recycle.BaseRecycleFragment
import com.welnonia.library_base.base.recycle.BindingRecycleAdapter
import com.welnonia.library_base.utils.DensityUtil
import com.welnonia.library_base.utils.ScreenUtils
import com.beltevo.user.BR
import com.beltevo.user.R
import com.beltevo.user.databinding.FragmentRecycleBinding
import com.beltevo.user.entity.CourseEntity
import com.beltevo.user.ui.course.a_home.CourseActivity

class HomeCourseFragment : BaseRecycleFragment<HomeCourseViewModel, FragmentRecycleBinding, CourseEntity>() {

    /**
     * Column width in pixels from DensityUtil.dip2px(350F), used as the divisor for the column
     * count.
     */
    private val mSpanWidth = DensityUtil.dip2px(350F)

    override fun onInitViews() {
        super.onInitViews()
        // Item ids come from the course id, and a null item maps to 0.
        getAdapter().setMItemIDBack {
            it?.id?.toLong() ?: 0L
        }
        getAdapter().setMListClick {
            CourseActivity.launch(requireContext(), it.id, it.name)
        }
    }

    override fun createAdapter(): BindingRecycleAdapter<CourseEntity> {
        return BindingRecycleAdapter(BR.item_course_entity, R.layout.item_course)
    }

    /**
     * Only refresh fetches data; no further pages are requested.
     */
    override fun isUesLoadMore(): Boolean {
        return false
    }

    override fun getMViewModel(): HomeCourseViewModel {
        return ViewModelProvider(this)[HomeCourseViewModel::class.java]
    }

    override fun getMLayoutID(): Int {
        return R.layout.fragment_recycle
    }

    override fun getRecycleView(): RecyclerView {
        return requireView().findViewById(R.id.recycle_list)
    }

    override fun getSwipeRefresh(): SwipeRefreshLayout {
        return requireView().findViewById(R.id.swipe_refresh)
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        // One column until the first configuration change recomputes it.
        return GridLayoutManager(context, 1)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val manager = getRecycleView().layoutManager
        if (manager is GridLayoutManager) {
            // As many columns of mSpanWidth as fit the screen width
            val screen = ScreenUtils.getScreenWidth(requireActivity(), true)
            // Integer division floors, so 1080 / 1050 gives 1 column and 2400 / 1050 gives 2;
            // coerceAtLeast(1) keeps a narrow screen from producing 0, which GridLayoutManager
            // rejects.
            val size = (screen / mSpanWidth).coerceAtLeast(1)
            manager.spanCount = size
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // View type 0 (a course cell) takes one column, and any other view type fills
                    // the whole row.
                    return when (getAdapter().getItemViewType(position)) {
                        0 -> 1
                        else -> size
                    }
                }
            }
        }
    }

}
