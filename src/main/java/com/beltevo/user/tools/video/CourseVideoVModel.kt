/*
 * Holds the state of a lesson video screen: the current lesson, its study points, and the
 * visibility of the control bar and the lock overlay. A tap through onClickTouch either hides both
 * overlays and cancels the countdown, or shows them and restarts a countdown that hides them when
 * it reports zero. httpLessonStudy reports the lesson and then broadcasts a chapter refresh. The
 * countdown is closed again in onCleared.
 */
package com.beltevo.user.tools.video

import androidx.databinding.ObservableBoolean
import com.welnonia.library_base.application.BaseApplication
import com.welnonia.library_base.base.BaseViewModel
import com.welnonia.library_base.entity.BaseTEntity
import com.welnonia.library_base.network.LiveAPIObserver
import com.welnonia.library_base.utils.TimedTaskUtils
import com.beltevo.user.entity.LessonStartEntity
import com.beltevo.user.net.APPModel

/**
 * 课程视频播放
 */
class CourseVideoVModel : BaseViewModel() {

    /**
     * 当前播放的课节
     */
    var mLessonStartEntity: LessonStartEntity? = null

    /**
     * 视频节点（学习点）
     */
    val mVideoNodeList = arrayListOf<LessonStartEntity.VideoNodeList>()

    /**
     * 是否已经学习过（已上报选课完成）
     */
    var isStudy = false

    /**
     * 是否锁定控制栏
     */
    var isLock = false

    /**
     * 控制栏是否显示
     */
    val isViewState = ObservableBoolean(false)

    /**
     * 浮层（锁定按钮）是否显示
     */
    val isViewLock = ObservableBoolean(false)

    private val mTimeTask = TimedTaskUtils()

    /**
     * 点击屏幕：显示中则隐藏，否则显示并5秒后自动隐藏
     */
    fun onClickTouch() {
        if (isViewLock.get()) {
            isViewState.set(false)
            isViewLock.set(false)
            onTimeJobCancel()
        } else {
            isViewLock.set(true)
            // While the controls are locked, only the lock overlay appears and the control bar
            // stays hidden.
            isViewState.set(!isLock)
            restartCountDown()
        }
    }

    /**
     * 重新开始自动隐藏倒计时
     */
    fun restartCountDown() {
        mTimeTask.timeCountDownRun(1000, 5) {
            // Only the tick that reports zero hides the overlays, so earlier ticks leave them
            // visible.
            if (it == 0) {
                isViewState.set(false)
                isViewLock.set(false)
            }
        }
    }

    /**
     * 取消自动隐藏倒计时
     */
    fun onTimeJobCancel() {
        mTimeTask.close()
    }

    /**
     * 选课完成（观看过半）
     */
    fun httpLessonStudy() {
        val lesson = mLessonStartEntity ?: return
        // The flag is set before the request goes out, so it stays true even if the report fails.
        isStudy = true
        val params = HashMap<String, Any>()
        params["courseId"] = lesson.courseId
        params["chapterId"] = lesson.chapterId
        params["sectionId"] = lesson.sectionId
        //播放中静默上报，不显示加载框
        APPModel.httpLessonStudy(params).observe(mLifecycle, object : LiveAPIObserver<BaseTEntity<Any>>() {
            override fun onNext(entity: BaseTEntity<Any>) {
                // On success, the chapter id is broadcast under the key RefreshChapter.
                BaseApplication.toSendInform("RefreshChapter", lesson.chapterId)
            }
        })
    }

    override fun onCleared() {
        super.onCleared()
        mTimeTask.close()
    }
}
