package com.beltevo.user.ui.course.a_home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.welnonia.library_base.adapter.FragmentPagerAdapter
import com.welnonia.library_base.base.BaseActivity
import com.welnonia.library_base.entity.InformEntity
import com.welnonia.library_base.listener.ClickInformBack
import com.welnonia.library_base.manager.LoginManager
import com.welnonia.library_base.utils.DensityUtil
import com.welnonia.library_base.utils.isUIVisibility
import com.beltevo.user.R
import com.beltevo.user.databinding.ActivityCourseBinding
import com.beltevo.user.dialog.CommonHintDialog
import com.beltevo.user.entity.ChapterItemEntity
import com.beltevo.user.entity.LessonItemEntity
import com.beltevo.user.entity.NotifyEntity
import com.beltevo.user.tools.NumberToTextUtils
import com.beltevo.user.ui.course.chapter.ChapterFragment
import com.beltevo.user.ui.course.details.DetailsFragment
import com.beltevo.user.ui.course.extend.MyExtendActivity
import com.beltevo.user.ui.course.scan.ScanActivity
import com.beltevo.user.ui.works.production.MineProductionActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.android.synthetic.main.activity_course.*

/**
 * Function：课程主页
 */
class CourseActivity: BaseActivity<CourseVModel, ActivityCourseBinding>(), ClickInformBack  {

    companion object {
        val TAG = "CourseActivity"

        fun launch(context: Context, id: Int, title: String) {
            val intent = Intent(context, CourseActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }

    init {
        setUseToolBar(false)
    }

    private val fragmentList = ArrayList<Fragment>()

    override fun getLayoutId(): Int {   return R.layout.activity_course  }

    override fun getTagKey(): String {  return TAG  }

    override fun getMAViewModel(): CourseVModel {
        return ViewModelProvider(this).get(CourseVModel::class.java)
    }

    override fun onInitViews() {
        val id = intent.getIntExtra("id", 0)
        intent.getStringExtra("title")

        getMAViewModel().mCourseID = id
        getMAViewBinding().click = this
        getMAViewBinding().model = getMAViewModel()

        tv_course_title.text = ""

        // 获取课程详情
        getMAViewModel().httpGetCourseDetails()
        // 获取课程章节列表
        getMAViewModel().mChapterList.observe(this, { initPager(it) })

        // Posted so it runs after layout. The casts require the bar to sit in a CoordinatorLayout
        // with an AppBarLayout.Behavior, or they throw. canDrag returning true lets a drag on the
        // bar itself scroll it.
        bar_layout.post(Runnable {
            val layoutParams = bar_layout.getLayoutParams() as CoordinatorLayout.LayoutParams
            val behavior = layoutParams.behavior as AppBarLayout.Behavior
            behavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                    return true
                }
            })
        })

        // Swiping is off, so pages change only through the tabs.
        pager2_chapter.isUserInputEnabled = false
    }

    override fun onResume() {
        super.onResume()

        if (LoginManager.isLogin()) {
            // 刷新读讯息
            getMAViewModel().httpRefreshCourseRead()
        }
    }

    // Runs on every chapter list emission and rebuilds all pages. Page 0 is always the details
    // page and chapter n is page n.
    private fun initPager(chapterList: List<ChapterItemEntity>) {
        fragmentList.clear()
        Log.e(TAG, "btn_extend enabled!")
        btn_extend.isEnabled = true
        val mCourseEntity = getMAViewModel().mCourseEntity
        val url = mCourseEntity?.imageText ?: ""

        // 第一页（图文详情）
        fragmentList.add(
            DetailsFragment().apply {
                arguments = Bundle().apply {
                    this.putString("url", url)
                    // Given in pixels, converted from dp for this screen.
                    this.putInt("top", DensityUtil.dip2px(15f))
                    this.putInt("margin", DensityUtil.dip2px(20f))
                }
            }
        )
        // 章节内容
        chapterList.forEach {
            fragmentList.add(
                ChapterFragment().apply {
                    arguments = Bundle().apply {
                        this.putInt("CourseID", it.courseId)
                        this.putInt("ChapterID", it.id)
                    }
                }
            )
        }
        pager2_chapter.adapter = FragmentPagerAdapter(this, fragmentList)
        //绑定TabLayout和ViewPager2
        TabLayoutMediator(tab_main, pager2_chapter) { tab, position ->
            val chinese = NumberToTextUtils.intToChinese(position)
            // Position 0 is titled "详情". Position 2 reads "第" + intToChinese(2) + "章".
            tab.text = if (position == 0) {
                "详情"
            } else {
                "第" + chinese + "章"
            }
        }.attach()
        // Opens on the first chapter instead of the details page.
        pager2_chapter.currentItem = 1
    }

    override fun onValidClick(v: View) {
        when(v.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.btn_production -> {
                isLogin {
                    MineProductionActivity.launch(this, getMAViewModel().mCourseID)
                }
            }
            R.id.btn_extend -> {
                isLogin {
                    enterMyExtend()
                }
            }
        }
    }

    fun enterMyExtend() {
        // Needs at least one chapter page, because the lock check reads the first chapter only.
        if (fragmentList.size < 2) {
            return
        }
        Log.e(TAG, "frag: ${(fragmentList[1] as? ChapterFragment)}")
        val frag = (fragmentList[1] as? ChapterFragment) ?: return

        if (frag.isDetached) {
            return
        }
        // Uses the first lesson of the first chapter. A null or empty section list does nothing.
        val list = frag.getMViewModel().mSectionList.value as? List<LessonItemEntity>
        if (list == null || list.isEmpty())
            return

        // A lockStatus of 0 asks to unlock first, and confirming opens ScanActivity for this
        // course.
        if (list[0].lockStatus == 0) { // 未解锁
            val dialog = CommonHintDialog.instance()
                .setTitle("解锁课程")
                .setContent("你还没有解锁该课程，是否解锁？")
                .setConfirmText("解锁")
                .setConfirmBack { ScanActivity.launch(this, getMAViewModel().mCourseID) }
            dialog.show(supportFragmentManager, "")
        } else {
            MyExtendActivity.launch(this, getMAViewModel().mCourseID)
        }
    }

    override fun onAPPInform(t: InformEntity) {
        super.onAPPInform(t)
        val value = t.value
        if (t.key == "APP_INFORM_NEW_MESSAGE") {
            if (value is NotifyEntity) {
                // The notification's courseId is a String, so the Int id is converted before
                // comparing. Messages for other courses hide the dot.
                val isVisible = value.courseId == getMAViewModel().mCourseID.toString()
                view_red.visibility = isUIVisibility(isVisible)
            }
        }
        // Every inform is passed on to all chapter pages, whatever its key.
        fragmentList.forEach {
            if (it is ChapterFragment) {
                it.onAPPInform(t)
            }
        }
    }

    override fun onVModelInform(entity: InformEntity) {
        super.onVModelInform(entity)
        if (entity.key == "RefreshRead") {
            val value = entity.value
            if (value is Boolean) {
                view_red.visibility = isUIVisibility(value)
            }
        }
    }
}
