/*
 * Shows the work square for one course, chapter and lesson. launch packs the three ids into the
 * intent, onInitViews copies them into the view model and adds the work list fragment, and the
 * start button opens either the user's own work or the publish screen. The work id in the view
 * model is set through refreshWork and decides both how the button looks and which screen a click
 * opens. An empty id or "0" counts as no work.
 */
package com.beltevo.user.ui.works.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.welnonia.library_base.base.BaseActivity
import com.welnonia.library_base.listener.ClickInformBack
import com.welnonia.library_base.manager.LoginManager
import com.welnonia.library_base.utils.DensityUtil
import com.beltevo.user.R
import com.beltevo.user.databinding.ActivityMineSquareBinding
import com.beltevo.user.ui.course.publish.PublishProductionFragment
import com.beltevo.user.ui.works.details.WorksDetailsFragment
import com.beltevo.user.ui.works.works.HomeWorksFragment

/**
 * 我的作品广场
 */
class MineSquareActivity : BaseActivity<MineSquareVModel, ActivityMineSquareBinding>(), ClickInformBack {
    companion object {
        /**
         *  启动作品广场
         *
         *  courseId 课程ID
         *  chapterId 章节ID
         *  lessonId 课时ID
         *
         */
        fun launch(context: Context, courseId: Int, chapterId: Int, lessonId: Int) {
            // These extra keys must match the ones read in onInitViews.
            val intent = Intent(context, MineSquareActivity::class.java)
            intent.putExtra("courseId", courseId)
            intent.putExtra("chapterId", chapterId)
            intent.putExtra("lessonId", lessonId)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_mine_square
    }

    override fun getMAViewModel(): MineSquareVModel {
        return ViewModelProvider(this)[MineSquareVModel::class.java]
    }

    override fun onInitViews() {
        getMAViewBinding().click = this
        setToolBarTitle("作品广场")
        // A missing intent or extra falls back to 0.
        getMAViewModel().mCourseID = this.intent?.getIntExtra("courseId", 0) ?: 0
        getMAViewModel().mChapterID = this.intent?.getIntExtra("chapterId", 0) ?: 0
        getMAViewModel().mLessonID = this.intent?.getIntExtra("lessonId", 0) ?: 0

        // Runs after the ids are set, because the fragment's arguments are read from the view
        // model.
        initWordFragment()
    }

    /***
     * 刷新按钮
     */
    fun refreshWork(workId: String) {
        // Stored before the check so that a later click on btn_start uses the same id. For
        // example, "0" shows 发表作品, and a click then opens the publish screen.
        getMAViewModel().mWorkID = workId
        if (!TextUtils.isEmpty(workId) && workId != "0") {
            findViewById<Button>(R.id.btn_start).text = "查看我的作品"
            val drawable = ContextCompat.getDrawable(this, R.drawable.solid_379ad6_radius)
            findViewById<Button>(R.id.btn_start).background = drawable
        } else {
            findViewById<Button>(R.id.btn_start).text = "发表作品"
            val drawable = ContextCompat.getDrawable(this, R.drawable.solid_theme_radius)
            findViewById<Button>(R.id.btn_start).background = drawable
        }
    }

    override fun onValidClick(v: View) {
        when (v.id) {
            R.id.iv_close -> {
                finish() //close this activity
            }

            R.id.btn_start -> {
                // Without a login, this branch opens nothing.
                if (LoginManager.isLogin(this)) {
                    val hasWorkId = !TextUtils.isEmpty(getMAViewModel().mWorkID)
                    if (hasWorkId && getMAViewModel().mWorkID != "0") {
                        // Uses the same empty-or-"0" test as refreshWork, so the button text and
                        // the target screen agree.
                        WorksDetailsFragment.launch(this, getMAViewModel().mCourseID, getMAViewModel().mChapterID, getMAViewModel().mLessonID, getMAViewModel().mWorkID ?: "")
                    } else {
                        PublishProductionFragment.launch(this, getMAViewModel().mCourseID, getMAViewModel().mChapterID, getMAViewModel().mLessonID)
                    }
                }
            }
        }
    }

    private fun initWordFragment() {
        // Skips adding when the container already holds a fragment, as after the activity is
        // recreated, so the list is not stacked twice.
        if (supportFragmentManager.findFragmentById(R.id.frame_work_list) != null) return
        val fragment = HomeWorksFragment()
        val bundle = Bundle().apply {
            putInt("courseId", getMAViewModel().mCourseID)
            putInt("chapterId", getMAViewModel().mChapterID)
            // The lesson id goes to the fragment under the key "sectionId".
            putInt("sectionId", getMAViewModel().mLessonID)
            putInt("height", DensityUtil.dip2px(80f))
        }
        fragment.arguments = bundle
        supportFragmentManager.beginTransaction()
            .add(R.id.frame_work_list, fragment)
            .commitAllowingStateLoss()
    }
}
