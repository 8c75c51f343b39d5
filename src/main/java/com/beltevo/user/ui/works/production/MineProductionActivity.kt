/*
 * Shows works as one tab and page per course. onInitViews asks the view model for the course list.
 * Each time that live data gets a non-null list, it builds one list fragment per course, links the
 * tabs to the pager and moves to the course whose id matches the courseId extra passed to launch.
 */
package com.beltevo.user.ui.works.production

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.welnonia.library_base.adapter.FragmentPagerAdapter
import com.welnonia.library_base.base.BaseActivity
import com.beltevo.user.R
import com.beltevo.user.databinding.FragmentMineProductionBinding
import com.beltevo.user.entity.CourseEntity
import com.beltevo.user.ui.works.production.list.MineProductionListFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * 查看所有所有工作课程
 */
class MineProductionActivity : BaseActivity<MineProductionVModel, FragmentMineProductionBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_mine_production
    }

    override fun getTagKey(): String {
        return "MineProductionActivity"
    }

    override fun getMAViewModel(): MineProductionVModel {
        return ViewModelProvider(this)[MineProductionVModel::class.java]
    }

    override fun isNeedLogin(): Boolean {
        return true
    }

    override fun onInitViews() {
        setToolBarTitle("我的作品")
        // Observing after the request still works, because LiveData hands its latest value to a
        // new observer.
        getMAViewModel().httpGetCourseList()
        getMAViewModel().mCourseList.observe(this) {
            if (it != null) {
                initPager(it)
            }
        }
    }

    companion object {
        fun launch(context: Context, courseID: Int) {
            val intent = Intent(context, MineProductionActivity::class.java)
            intent.putExtra("courseId", courseID)
            context.startActivity(intent)
        }
    }

    /**
     * 渲染显示信息
     */
    private fun initPager(courseList: List<CourseEntity>) {
        val homeFragmentList: MutableList<Fragment> = ArrayList()

        var courseControlIndex = 0
        var index = 0
        for (item in courseList) {
            val courseID = item.id
            val bundle = Bundle().apply {
                // The key is "CourseID", unlike the "courseId" intent extra.
                putInt("CourseID", courseID) //课程ID
            }
            homeFragmentList.add(MineProductionListFragment().apply {
                arguments = bundle
            })
            // A missing extra reads as 0. With courses [5, 8] and courseId 8, the pager opens at
            // index 1. With no match, it stays on the first page.
            if (intent.getIntExtra("courseId", 0) == courseID) {
                courseControlIndex = index
            }
            index++
        }

        // Keeps up to three pages on each side of the current one alive.
        findViewById<ViewPager2>(R.id.pager2_production).offscreenPageLimit = 3
        findViewById<ViewPager2>(R.id.pager2_production).adapter = FragmentPagerAdapter(this, homeFragmentList)

        // Tab titles come from the same list by position, so tabs and pages stay in step.
        TabLayoutMediator(findViewById<TabLayout>(R.id.tab_production), findViewById<ViewPager2>(R.id.pager2_production)) { tab, position ->
            tab.text = courseList[position].courseName
        }.attach() // 将TabLayout和ViewPager2链接起来

        // With swiping off, pages change only through the tabs.
        findViewById<ViewPager2>(R.id.pager2_production).isUserInputEnabled = false //禁止滑动
        findViewById<ViewPager2>(R.id.pager2_production).setCurrentItem(courseControlIndex)
    }
}
