/*
 * Shows a user's productions for one course as a list of chapters, each holding a two-column grid
 * of section cells that show a locked, unpublished or published state. The fragment binds each
 * chapter row itself as the adapter's bind callback. It builds a nested adapter for that chapter's
 * items and sends taps to an unlock dialog, the works details screen or the publish screen. Praise
 * taps update the cell at once and send a request through the view model. Results from child
 * screens and app-wide notices either patch single items in place or reload the whole list, and
 * the view model's course ID links these paths together.
 */
package com.beltevo.user.ui.works.production.list

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welnonia.library_base.base.recycle.BaseRecycleFragment
import com.welnonia.library_base.base.recycle.BindingRecycleAdapter
import com.welnonia.library_base.canstant.RESULT_REFRESH_ITEM
import com.welnonia.library_base.entity.InformEntity
import com.welnonia.library_base.manager.LoginManager
import com.welnonia.library_base.utils.AMathUtils
import com.welnonia.library_base.utils.createGradientDrawable
import com.welnonia.library_base.utils.isUIVisibility
import com.beltevo.user.BR
import com.beltevo.user.R
import com.beltevo.user.constants.getSizeCount
import com.beltevo.user.databinding.FragmentRecycleSimBinding
import com.beltevo.user.dialog.CommonHintDialog
import com.beltevo.user.entity.MineProductionEntity
import com.beltevo.user.entity.NotifyEntity
import com.beltevo.user.entity.ProductionItemEntity
import com.beltevo.user.entity.RefreshWorkEntity
import com.beltevo.user.tools.NumberToTextUtils
import com.beltevo.user.ui.course.publish.PublishProductionFragment
import com.beltevo.user.ui.course.scan.ScanActivity
import com.beltevo.user.ui.works.details.WorksDetailsFragment

/**
 * Implements Function3 so the fragment itself can be passed to setBindHolder and is called with
 * each chapter row's view, position and entity.
 */
class MineProductionListFragment : BaseRecycleFragment<MineProductionListVModel, FragmentRecycleSimBinding, MineProductionEntity>(), Function3<View, Int, MineProductionEntity, Unit> {

    override fun getRecycleView(): RecyclerView = requireView().findViewById(R.id.recycle_list)

    override fun getSwipeRefresh(): SwipeRefreshLayout = requireView().findViewById(R.id.swipe_refresh)

    override fun createAdapter(): BindingRecycleAdapter<MineProductionEntity> = BindingRecycleAdapter(BR.item_production_entity, R.layout.item_production)

    override fun getMViewModel(): MineProductionListVModel = ViewModelProvider(this)[MineProductionListVModel::class.java]

    override fun getMLayoutID(): Int = R.layout.fragment_recycle_sim

    override fun isUesLoadMore(): Boolean = false



    /**
     * Rounded backgrounds for the status label: mStudyStateB marks unpublished sections and
     * mStudyStateC marks locked ones.
     */
    private val mStudyStateB = createGradientDrawable(Color.parseColor("#F5A347"), 999f)

    private val mStudyStateC = createGradientDrawable(Color.parseColor("#EF544B"), 999f)
    /**
     * Keyed by works ID; toPraise stores the last praise label touched for each works here.
     */
    private val mPraiseMap = HashMap<String, TextView>()


    override fun onInitViews() {
        // The course ID is loaded first so it is already set when the base setup runs, and any
        // request started there carries it.
        getMViewModel().initData(arguments)
        super.onInitViews()
        // Registers this fragment's invoke as the row binder for the chapter list.
        adapter.setBindHolder(this)
    }

    init {
        isNotifyAll = true
    }

    override fun invoke(itemView: View, position: Int, entity: MineProductionEntity) {
        // The title comes from the row position, not the chapter ID: position 0 gives the label
        // for chapter one, written in Chinese numerals by NumberToTextUtils.
        itemView.findViewById<TextView>(R.id.tv_name).text = "第${NumberToTextUtils.intToChinese(position + 1)}章"
        // A new nested adapter and grid manager are built on every bind, so a recycled row never
        // keeps the previous chapter's items.
        val recycleAdapter = BindingRecycleAdapter<ProductionItemEntity>(BR.item_square_entity, R.layout.item_mine_production)
        recycleAdapter.refreshList(entity.list)
        itemView.findViewById<RecyclerView>(R.id.recycle_list).layoutManager = GridLayoutManager(requireContext(), 2)
        itemView.findViewById<RecyclerView>(R.id.recycle_list).adapter = recycleAdapter
        recycleAdapter.setBindHolder { itemView, i, itemData ->
            if (itemData.lockStatus != null && itemData.lockStatus == 0 && itemData.freeLook == 0) {
                itemView.findViewById<View>(R.id.view_gray).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_next).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.iv_play).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tv_next).text = "未解锁"
                itemView.findViewById<TextView>(R.id.tv_next).background = mStudyStateC
                itemView.findViewById<LinearLayout>(R.id.ll_info).visibility = View.INVISIBLE
            } else {
                // A works ID that is null, empty or "0" means nothing has been published for this
                // section yet.
                if (itemData.worksId != null && !TextUtils.isEmpty(itemData.worksId) && itemData.worksId != "0") {
                    itemView.findViewById<View>(R.id.view_gray).visibility = View.INVISIBLE
                    itemView.findViewById<TextView>(R.id.tv_next).visibility = View.GONE
                    // The play icon appears only for worksType 1.
                    itemView.findViewById<ImageView>(R.id.iv_play).visibility = (itemData.worksType == 1).isUIVisibility()
                    itemView.findViewById<LinearLayout>(R.id.ll_info).visibility = View.VISIBLE
                } else {
                    itemView.findViewById<View>(R.id.view_gray).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tv_next).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.iv_play).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.tv_next).text = "未发表>>"
                    itemView.findViewById<TextView>(R.id.tv_next).background = mStudyStateB
                    itemView.findViewById<LinearLayout>(R.id.ll_info).visibility = View.INVISIBLE
                }
            }
            // The label's selected state mirrors liked, and toPraise later reads that selected
            // state to decide which way to toggle.
            val isPraised = itemData.liked == 1
            itemView.findViewById<TextView>(R.id.tv_praise).isSelected = isPraised
            itemView.findViewById<TextView>(R.id.tv_praise).setTextColor(if (isPraised) Color.parseColor("#F5A347") else Color.parseColor("#373B52"))
            itemView.findViewById<TextView>(R.id.tv_praise).setOnClickListener {
                // liked is flipped only for a logged-in user. toPraise returns the old count when
                // the user is not logged in, so the stored count and the label stay as they were.
                if (LoginManager.isLogin()) itemData.liked = if (itemData.liked == 0) 1 else 0
                itemData.praseCount = toPraise(itemData.worksId ?: "", itemView.findViewById(R.id.tv_praise), itemData.praseCount ?: 0)
            }
            val hasRead = itemData.hasRead == 1
            // The red marker's visibility follows hasRead being 1. A new-message notice sets that
            // value, and a result from the details screen clears it.
            itemView.findViewById<View>(R.id.view_red_mine).visibility = hasRead.isUIVisibility()
        }
        recycleAdapter.setMListClick {
            // A locked section opens a confirmation dialog whose confirm button launches
            // ScanActivity for this course, and the tap goes no further.
            if (it.lockStatus != null && it.lockStatus == 0 && it.freeLook == 0) {
                val mCommonHintDialog = CommonHintDialog.instance().setTitle("解锁课程").setContent("你还没有解锁该课程，是否解锁？").setConfirmText("解锁").setConfirmBack { ScanActivity.launch(requireActivity(), getMViewModel().mCourseID) }
                mCommonHintDialog.show(childFragmentManager, "")
                return@setMListClick
            }
            if (it.worksId != null && !TextUtils.isEmpty(it.worksId) && it.worksId != "0") {
                // A published section opens its details with the chapter, section and works IDs;
                // otherwise the publish screen opens for that section.
                WorksDetailsFragment.launch(requireActivity(), getMViewModel().mCourseID, entity.chapterId, it.sectionId, it.worksId ?: "0")
            } else {
                PublishProductionFragment.launch(requireActivity(), getMViewModel().mCourseID, entity.chapterId, it.sectionId)
            }
        }
    }

    private fun toPraise(worksId: String, tvPraise: TextView, count: Int): Int {
        // When the user is not logged in, no request is sent and the count comes back unchanged.
        if (!LoginManager.isLogin(requireActivity())) {
            return count
        }
        // The request goes out before the label changes and its outcome is not awaited. The label
        // therefore shows the new state even if the request later fails.
        getMViewModel().httpWorkPraise(worksId)
        val preIsPraise = tvPraise.isSelected
        tvPraise.isSelected = !preIsPraise
        // Example: a count of 5 on an unselected label becomes 6 and the label turns selected;
        // tapping again brings it back to 5.
        val nCount = if (!preIsPraise) count + 1 else count - 1
        tvPraise.text = getSizeCount(nCount)
        tvPraise.setTextColor(if (!preIsPraise) Color.parseColor("#F5A347") else Color.parseColor("#373B52"))
        mPraiseMap[worksId] = tvPraise
        return nCount
    }

    override fun onVModelInform(entity: InformEntity) {
        super.onVModelInform(entity)
        // The view model raises refreshInit when it is about to request with course ID 0, and the
        // fragment answers by reading the arguments again.
        if ("refreshInit" == entity.key) {
            getMViewModel().initData(arguments)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            // A plain OK result reloads the whole list, while RESULT_REFRESH_ITEM carries one
            // changed works to patch in place.
            Activity.RESULT_OK -> refreshList()
            RESULT_REFRESH_ITEM -> if (data != null) {
                val mRefreshItem = data.getParcelableExtra<RefreshWorkEntity>("Entity") ?: return
                for (i in adapter.dataList.indices) {
                    val chapter = adapter.dataList[i]
                    // Only the first chapter with a matching chapterId is refreshed, and the
                    // method returns after it even if no item in that chapter matched the works
                    // ID.
                    if (chapter.chapterId == mRefreshItem.mChapterId) {
                        for (itemIndex in chapter.list.indices) {
                            val item = chapter.list[itemIndex]
                            if (item.worksId == mRefreshItem.id) {
                                item.liked = if (mRefreshItem.isLiked) 1 else 0
                                item.praseCount = mRefreshItem.likeCount
                                item.commentCount = mRefreshItem.commentCount
                                item.browseCount = mRefreshItem.browseCount
                                // A hasRead of -1 in the result leaves the unread marker as it
                                // was; any other value clears it.
                                if (mRefreshItem.hasRead != -1) {
                                    //更新消息是否已读
                                    item.hasRead = 0
                                }
                                chapter.list[itemIndex] = item
                                break
                            }
                        }
                        adapter.refreshItem(i, chapter)
                        return
                    }
                }
            }
        }
    }

    override fun onAPPInform(t: InformEntity) {
        super.onAPPInform(t)
        when (t.key) {
            "RefreshCurse" -> {
                val courseID = t.value
                // A non-zero Int course ID refreshes only when it equals this list's course. A
                // missing, non-Int or zero value refreshes every such list.
                if (courseID is Int && courseID != 0 && courseID == getMViewModel().mCourseID) {
                    refreshList()
                } else if (courseID !is Int || courseID == 0) {
                    refreshList()
                }
            }
            "INFORM_REFRESH_LISTWork" -> refreshList()
            "APP_INFORM_NEW_MESSAGE" -> {
                val notify = t.value as? NotifyEntity ?: return
                //消息通知
                val mWorksId = AMathUtils.toConvertInt(notify.worksId)
                if (mWorksId <= 0) {
                    return
                }
                var hasRefresh = false
                // Only the first item with that works ID is marked. Its chapter row is then
                // rebuilt and the scan stops.
                for (i in adapter.dataList.indices) {
                    val chapter = adapter.dataList[i]
                    for (itemIndex in chapter.list.indices) {
                        val item = chapter.list[itemIndex]
                        if (item.worksId == mWorksId.toString()) {
                            item.hasRead = 1
                            chapter.list[itemIndex] = item
                            hasRefresh = true
                            break
                        }
                    }
                    if (hasRefresh) {
                        adapter.refreshItem(i, chapter)
                        return
                    }
                }
            }
        }
    }


}
