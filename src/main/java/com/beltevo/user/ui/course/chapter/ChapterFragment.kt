/*
 * Shows one chapter's lessons as a list, styles each row by its lesson state, and sends a tap
 * either to an unlock dialog or to the lesson screen. Setup copies the course and chapter IDs from
 * the arguments into ChapterVModel, observes its lesson list and starts the first load. Later
 * reloads come from app-wide notices, which are ignored until setup finishes. A "RefreshInit"
 * notice from the view model makes the fragment read the arguments again.
 */
package com.beltevo.user.ui.course.chapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.welnonia.library_base.base.BaseFragment
import com.welnonia.library_base.base.recycle.BindingRecycleAdapter
import com.welnonia.library_base.entity.InformEntity
import com.welnonia.library_base.utils.createGradientDrawable
import com.beltevo.user.BR
import com.beltevo.user.R
import com.beltevo.user.databinding.FragmentRecycleCommonBinding
import com.beltevo.user.dialog.CommonHintDialog
import com.beltevo.user.entity.LessonItemEntity
import com.beltevo.user.ui.course.lesson.LessonActivity
import com.beltevo.user.ui.course.scan.ScanActivity
import kotlinx.android.synthetic.main.fragment_recycle_common.*

class ChapterFragment : BaseFragment<ChapterVModel, FragmentRecycleCommonBinding>(),
    Function3<View, Int, LessonItemEntity, Unit> {
    // Stays false until onInitViews has finished, so onAPPInform ignores notices that arrive
    // before the IDs and the observer are set up.
    private var isInitState = false
    private val mChapterAdapter = BindingRecycleAdapter<LessonItemEntity>(
        BR.item_section_entity,
        R.layout.item_chapter
    )
    private val mStudyStateA = createGradientDrawable(Color.parseColor("#379AD6"), 999F)
    private val mStudyStateB = createGradientDrawable(Color.parseColor("#F5A347"), 999F)
    private val mStudyStateC = createGradientDrawable(Color.parseColor("#EF544B"), 999F)

    // The adapter calls this for each bound row once it is registered through setBindHolder(this).
    // Every branch sets the label, its background, the gray overlay and the lock, so a reused row
    // never keeps values from a lesson in another state.
    override fun invoke(
        itemView: View,
        position: Int,
        entity: LessonItemEntity
    ) {
        // States 0 and 2 show the overlay without the lock, and 1 hides both. State 3 and any
        // unlisted value show both, so an APPState of 5 takes the last branch.
        when (entity.APPState) {
            0 -> {
                itemView.findViewById<TextView>(R.id.tv_study_state).text = "免费试看"
                itemView.findViewById<TextView>(R.id.tv_study_state).background =
                    createGradientDrawable(Color.parseColor("#F5A347"), 999F)
                itemView.findViewById<View>(R.id.view_gray).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.iv_lock).visibility = View.GONE
            }
            1 -> {
                itemView.findViewById<TextView>(R.id.tv_study_state).text = "已学习"
                itemView.findViewById<TextView>(R.id.tv_study_state).background =
                    createGradientDrawable(Color.parseColor("#379AD6"), 999F)
                itemView.findViewById<View>(R.id.view_gray).visibility = View.GONE
                itemView.findViewById<ImageView>(R.id.iv_lock).visibility = View.GONE
            }
            2 -> {
                itemView.findViewById<TextView>(R.id.tv_study_state).text = "未学习"
                itemView.findViewById<TextView>(R.id.tv_study_state).background =
                    createGradientDrawable(Color.parseColor("#F5A347"), 999F)
                itemView.findViewById<View>(R.id.view_gray).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.iv_lock).visibility = View.GONE
            }
            3 -> {
                itemView.findViewById<TextView>(R.id.tv_study_state).text = "已锁定"
                itemView.findViewById<TextView>(R.id.tv_study_state).background =
                    createGradientDrawable(Color.parseColor("#EF544B"), 999F)
                itemView.findViewById<View>(R.id.view_gray).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.iv_lock).visibility = View.VISIBLE
            }
            else -> {
                itemView.findViewById<TextView>(R.id.tv_study_state).text = "未确认"
                itemView.findViewById<TextView>(R.id.tv_study_state).background =
                    createGradientDrawable(Color.parseColor("#EF544B"), 999F)
                itemView.findViewById<View>(R.id.view_gray).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.iv_lock).visibility = View.VISIBLE
            }
        }
    }

    override fun getMLayoutID(): Int {
        return R.layout.fragment_recycle_common
    }

    override fun getMViewModel(): ChapterVModel {
        return ViewModelProvider(this)[ChapterVModel::class.java]
    }
    // Renames the JVM getter, which would otherwise be getMViewModel() and clash with the
    // overridden function. Each read calls ViewModelProvider again, which returns the same
    // fragment-scoped instance.
    @get:JvmName("mViewModel")
    val mViewModel get() = getMViewModel()

    override fun onInitViews() {
        super.onInitViews()
        mViewBinding.setModel(mViewModel)

        // Must run before the load below, or the request goes out with both IDs still 0.
        initArgumentsData()

        recycle_list.layoutManager = GridLayoutManager(requireContext(), 1)
        recycle_list.adapter = mChapterAdapter
        mChapterAdapter.setBindHolder(this)
        mChapterAdapter.setMListClick {
                // Only state 3 opens the unlock dialog, and its confirm action starts ScanActivity
                // with the course ID. Every other state, unlisted ones included, opens
                // LessonActivity with the lesson id.
                if (it.APPState == 3) {
                    CommonHintDialog.instance()
                        .setTitle("解锁课程")
                        .setContent("你还没有解锁该课程，是否解锁？")
                        .setConfirmText("解锁")
                        .setConfirmBack {
                            ScanActivity.launch(requireActivity(), mViewModel.mCourseID)
                        }
                        .show(childFragmentManager, "")
                } else {
                    LessonActivity.launch(requireContext(), it.id)
                }
            }
        mViewModel.mSectionList.observe(this) {
                mChapterAdapter.refreshList(it)
            }

        // The list observer is already registered, so the result of this first request reaches the
        // adapter.
        mViewModel.httpGetChapterDetails()

        isInitState = true
    }

    private fun initArgumentsData() {
        // A missing bundle or key gives 0, which ChapterVModel treats as arguments not yet read
        // when it next loads.
        mViewModel.mCourseID = arguments?.getInt("CourseID") ?: 0
        mViewModel.mChapterID = arguments?.getInt("ChapterID") ?: 0
    }

    override fun onVModelInform(entity: InformEntity) {
        super.onVModelInform(entity)

        when (entity.key) {
            "RefreshInit" -> {
                // ChapterVModel sends this when it loads with a course ID of 0, so the arguments
                // are read again.
                initArgumentsData()
            }
        }
    }

    override fun onAPPInform(t: InformEntity) {
        super.onAPPInform(t)

        if (!isInitState) {
            return
        }

        when (t.key) {
            "INFORM_LOGIN_STATE" -> {
                // A login-state notice reloads the current chapter's lessons.
                mViewModel.httpGetChapterDetails()
            }
            "RefreshChapter" -> {
                // An Int value reloads only the matching chapter: a value of 5 reloads when
                // mChapterID is 5 and is ignored when it is 7. Any other value, null included,
                // always reloads.
                if (t.value is Int) {
                    if (mViewModel.mChapterID == t.value) {
                        mViewModel.httpGetChapterDetails()
                    }
                } else {
                    mViewModel.httpGetChapterDetails()
                }
            }
        }
    }
}
