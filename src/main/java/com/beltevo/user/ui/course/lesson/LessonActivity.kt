/*
 * Shows one lesson: it reads the lesson id from the launching intent, binds the view model and
 * this click handler to the layout, then asks the view model for the lesson details. When the view
 * model reports "INIT_DATA", it rebinds the layout and embeds the lesson's image text in a
 * fragment. The subject button requests a lesson start, and the "Succeed" result opens the video
 * screen. The "INFORM_REFRESH_LISTWork" app notice reloads the details.
 */
package com.beltevo.user.ui.course.lesson

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.welnonia.library_base.base.BaseActivity
import com.welnonia.library_base.entity.InformEntity
import com.welnonia.library_base.listener.ClickInformBack
import com.beltevo.user.R
import com.beltevo.user.databinding.ActivityLessonBinding
import com.beltevo.user.entity.LessonStartEntity
import com.beltevo.user.tools.video.CourseVideoActivity
import com.beltevo.user.ui.course.details.DetailsFragment
import com.beltevo.user.ui.works.mine.MineSquareActivity

class LessonActivity : BaseActivity<LessonVModel, ActivityLessonBinding>(),ClickInformBack{

    /**
     * The fragment in fl_image is replaced on each call, so repeated "INIT_DATA" notices leave
     * only the newest one, which gets the text under the "url" argument key.
     */
    private fun loadImage(url:String) {
        val fragment = DetailsFragment()
        val bundle = Bundle().apply {
            putString("url", url)
        }
        fragment.arguments = bundle
        this.supportFragmentManager.beginTransaction().replace(
            R.id.fl_image,
            fragment,
        ).commit()
    }

    /**
     * This is set in init so the flag is in place at construction, before any lifecycle callback
     * runs.
     */
    init {
        this.setUseToolBar(false)
    }

    /**
     * ViewModelProvider hands back the same instance for this activity on every call, so mLessonID
     * and the loaded details persist across the calls below.
     */
    override fun getMAViewModel(): LessonVModel {
        return ViewModelProvider(this).get(LessonVModel::class.java)
    }

    override fun onInitViews() {
        viewStateBar?.visibility = View.GONE
        // A missing extra gives 0. The id has to be stored before httpGetLessonDetails runs.
        getMAViewModel().mLessonID = intent.getIntExtra("LESSON_ID", 0)
        mAViewBinding.click = this
        mAViewBinding.model = getMAViewModel()
        getMAViewModel().httpGetLessonDetails()
    }

    override fun getLayoutId(): Int = R.layout.activity_lesson

    override fun onValidClick(v: View) {
        when(v.id) {
            R.id.btn_square -> {
                // Until the details have loaded, the entity is null and the click does nothing.
                getMAViewModel().mLessonDetailsEntity?.run {
                    MineSquareActivity.launch(this@LessonActivity,this.courseId,this.chapterId,this.id)
                }
            }
            R.id.btn_subject -> {
                getMAViewModel().httpGetLessonStart()
            }
            R.id.btn_cancel -> {
                finish()
            }
        }
    }

    override fun onAPPInform(t: InformEntity) {
        super.onAPPInform(t)
        if(t.key.equals("INFORM_REFRESH_LISTWork")) {
            getMAViewModel().httpGetLessonDetails()
        }
    }

    override fun onVModelInform(entity: InformEntity) {
        super.onVModelInform(entity)
        when (entity.key) {
            "Succeed" -> {
                (entity.value as? LessonStartEntity)?.let {
                    // The start entity carries the section name from the loaded details, or null
                    // if none are loaded.
                    it.lessonName = getMAViewModel().mLessonDetailsEntity?.sectionName
                    CourseVideoActivity.launch(this,it)
                }
            }
            "INIT_DATA" -> {
                mAViewBinding.invalidateAll()
                // If the details or their imageText are null, an empty string is passed.
                loadImage(getMAViewModel().mLessonDetailsEntity?.imageText ?: "")
            }
        }
    }

    companion object {
        fun launch(context: Context,lessonID:Int) {
            val intent = Intent(context,LessonActivity::class.java)
            // This key has to match the one read in onInitViews.
            intent.putExtra("LESSON_ID",lessonID)
            context.startActivity(intent)
        }
    }
}
