/*
 * Shows works as a two-column staggered grid and lets the user toggle praise on each card. The
 * list is loaded by HomeWorksVModel, which reads course, chapter and section ids from the fragment
 * arguments. The fragment is the adapter's bind callback (invoke), which sizes each image by
 * aspect ratio and wires the praise button. A praise tap flips the view at once and keeps it in
 * mPraiseMap under its work id; the view model then informs "PRAISE" on success, which drops the
 * entry, or "PRAISE_F" on failure, which flips the selection back. Results from other screens
 * either reload the list or patch one item in place.
 */
package com.beltevo.user.ui.works.works

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.welnonia.library_base.base.recycle.BaseRecycleFragment
import com.welnonia.library_base.base.recycle.BindingRecycleAdapter
import com.welnonia.library_base.canstant.RESULT_REFRESH_ITEM
import com.welnonia.library_base.entity.InformEntity
import com.welnonia.library_base.manager.LoginManager
import com.welnonia.library_base.utils.DensityUtil
import com.welnonia.library_base.utils.isUIVisibility
import com.beltevo.user.BR
import com.beltevo.user.R
import com.beltevo.user.constants.getSizeCount
import com.beltevo.user.databinding.FragmentRecycleBinding
import com.beltevo.user.entity.ProductionItemEntity
import com.beltevo.user.entity.RefreshWorkEntity
import com.beltevo.user.ui.works.details.WorksDetailsFragment
import com.beltevo.user.ui.works.mine.MineSquareActivity

/**
 * 作品广场
 */
class HomeWorksFragment : BaseRecycleFragment<HomeWorksVModel, FragmentRecycleBinding, ProductionItemEntity>(),
    Function3<View, Int, ProductionItemEntity, Unit> {

    /**
     * Pixel heights for image cards, chosen in invoke: the taller one is for images narrower than
     * they are high.
     */
    private val iMaxHeight = DensityUtil.dip2px(232.5f)
    private val iMinHeight = DensityUtil.dip2px(175f)

    /**
     * Work id to the praise view awaiting a server reply; a second tap on the same work replaces
     * the earlier entry.
     */
    private val mPraiseMap = HashMap<String, TextView>()

    override fun getRecycleView() = requireView().findViewById<RecyclerView>(R.id.recycle_list)

    override fun getSwipeRefresh() = requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)

    override fun getLayoutManager() = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

    override fun isUseAnimation() = false

    override fun isImmediatelyLoad(): Boolean = false

    override fun getEmptyView(): View = requireView().findViewById<FrameLayout>(R.id.frame_empty)

    override fun getMViewModel() = ViewModelProvider(this).get(HomeWorksVModel::class.java)
    /**
     * Each access goes through ViewModelProvider(this), which returns the instance already stored
     * for this fragment, so fields set in onInitViews persist.
     */
    @get:JvmName("mViewModel")
    val mViewModel get() = getMViewModel()

    override fun getMLayoutID() = R.layout.fragment_recycle

    override fun onInitViews() {
        super.onInitViews()
        mViewModel.apply {
            // Bundle.getInt returns 0 for a missing key, and a courseId of 0 makes the view model
            // use the square endpoint.
            mCourseId = arguments?.getInt("courseId") ?: 0
            mChapterId = arguments?.getInt("chapterId") ?: 0
            mSectionId = arguments?.getInt("sectionId") ?: 0
            mBottomSpace = arguments?.getInt("height") ?: 0
        }
        initRefresh()
        recycleView.setItemViewCacheSize(10)

        // Tapping an item opens its details, with a null worksId passed as "0".
        adapter.mListClick = {
            WorksDetailsFragment.launch(requireActivity(), it.courseId, it.chapterId, it.sectionId, it.worksId ?: "0")
        }
        // Makes invoke below run for every bound item.
        adapter.bindHolder = this

        // The bottom margin from the "height" argument is set only when the footer's params are
        // FrameLayout.LayoutParams.
        footerView?.layoutParams?.apply {
            (this as? FrameLayout.LayoutParams)?.bottomMargin = mViewModel.mBottomSpace
        }
    }

    override fun onAPPInform(t: InformEntity) {
        super.onAPPInform(t)
        when (t.key) {
            "INFORM_LOGIN_STATE", "INFORM_REFRESH_LISTWork" -> refreshList()
        }
    }

    override fun onVModelInform(entity: InformEntity) {
        super.onVModelInform(entity)
        val value = entity.value
        // Only an activity of type MineSquareActivity is told the work id, with an empty string
        // when none was parsed.
        when (entity.key) {
            "WORK_ID" -> {
                (requireActivity() as? MineSquareActivity)?.refreshWork(mViewModel.mWorkID ?: "")
            }
            "PRAISE" -> {
                // On success the view already shows the new state, so it is only forgotten.
                if (value is String) {
                    mPraiseMap.remove(value)
                }
            }
            "PRAISE_F" -> {
                if (value is String) {
                    // On failure the selection is flipped back to undo the change made in
                    // toPraise.
                    mPraiseMap[value]?.isSelected = !(mPraiseMap[value]?.isSelected ?: false)
                    mPraiseMap.remove(value)
                }
            }
        }
    }

    override fun createAdapter(): BindingRecycleAdapter<ProductionItemEntity> {
        return BindingRecycleAdapter(BR.item_square_entity, R.layout.item_square)
    }

    override fun invoke(itemView: View, position: Int, entity: ProductionItemEntity) {
        (itemView.layoutParams as? RecyclerView.LayoutParams)?.apply {
            // Positions 0 and 1 get a 20dp top margin and all others get 0, which resets views
            // that are recycled.
            topMargin = if (position == 0 || position == 1) DensityUtil.dip2px(20f) else 0
        }
        // Height 0 is treated as 1 to avoid dividing by zero. For example, 300x400 gives 0.75 and
        // the max height, while 400x300 gives 1.33 and the min height.
        val iHeight = if (entity.width * 1f / (if (entity.height == 0) 1 else entity.height) < 1)
            iMaxHeight else iMinHeight
        itemView.findViewById<ImageView>(R.id.iv_image).layoutParams?.apply {
            height = iHeight
        }
        // The new height on a recycled view takes effect only after a layout pass.
        itemView.findViewById<ImageView>(R.id.iv_image).requestLayout()
        itemView.findViewById<TextView>(R.id.tv_praise).let { tvPraise ->
            val isSelect = entity.liked == 1
            tvPraise.isSelected = isSelect
            tvPraise.setTextColor(
                Color.parseColor(if (isSelect) "#F5A347" else "#373B52")
            )
            tvPraise.setOnClickListener {
                // Base count that toPraise moves by one after flipping. For example, with liked 1
                // and count 10 while still selected, the else branch gives 10 and the flip shows
                // 9; after an unlike (not selected) the base is 9 and the flip shows 10.
                val iCount = when {
                    itemView.findViewById<TextView>(R.id.tv_praise).isSelected && entity.liked != 1 -> {
                        (entity.praseCount ?: 0) + 1
                    }
                    !itemView.findViewById<TextView>(R.id.tv_praise).isSelected && entity.liked == 1 -> {
                        (entity.praseCount ?: 0) - 1
                    }
                    else -> {
                        entity.praseCount ?: 0
                    }
                }
                toPraise(entity.worksId ?: "0", itemView.findViewById<TextView>(R.id.tv_praise), iCount)
            }
        }
        // The video icon shows only for worksType 1, and the red marker is always hidden.
        itemView.findViewById<ImageView>(R.id.iv_video).visibility = (entity.worksType == 1).isUIVisibility()
        itemView.findViewById<View>(R.id.view_red_work).visibility = false.isUIVisibility()
    }

    private fun toPraise(workId: String, view: TextView, praise: Int) {
        // When not logged in, no request is sent and the view stays unchanged.
        if (!LoginManager.isLogin(requireActivity())) {
            return
        }
        // The server reply comes back later through onVModelInform as PRAISE or PRAISE_F.
        mViewModel.httpWorkPraise(workId)
        view.isSelected = !view.isSelected
        view.text = (praise + if (view.isSelected) 1 else -1).getSizeCount()
        view.setTextColor(
            Color.parseColor(if (view.isSelected) "#F5A347" else "#373B52")
        )
        // Kept so that a failure reply can flip this view back.
        mPraiseMap[workId] = view
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only resultCode is checked, and requestCode is ignored.
        when (resultCode) {
            Activity.RESULT_OK -> {
                refreshList()
            }
            RESULT_REFRESH_ITEM -> {
                // Patches the first item whose worksId matches, copying like, comment and read
                // state. Nothing changes if there is no match.
                data?.getParcelableExtra<RefreshWorkEntity>("Entity")?.apply {
                    val iCount = adapter.dataList.size
                    for (index in 0 until iCount) {
                        val entity = adapter.dataList[index]
                        if (entity.worksId == id) {
                            entity.liked = if (isLiked) 1 else 0
                            entity.praseCount = likeCount
                            entity.commentCount = commentCount
                            entity.hasRead = hasRead
                            adapter.refreshItem(index, entity)
                            break
                        }
                    }
                }
            }
        }
    }
}
