/*
 * Loads the lessons of one chapter for ChapterFragment and publishes them in mSectionList.
 * isLoadList is true from the start of each request until its observer finishes.
 */
package com.beltevo.user.ui.course.chapter

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import com.welnonia.library_base.base.BaseViewModel
import com.welnonia.library_base.entity.BaseTEntity
import com.welnonia.library_base.network.LiveAPIObserver
import com.beltevo.user.entity.LessonItemEntity
import com.beltevo.user.net.APPModel

class ChapterVModel: BaseViewModel() {
    val mSectionList by lazy { MutableLiveData<List<LessonItemEntity>>() }
    var mCourseID = 0
    var mChapterID = 0
    private val isLoadList = ObservableBoolean(false)
    fun isLoadList() = isLoadList

    fun httpGetChapterDetails() {
        // A course ID of 0 means the arguments have not been read yet, so the view is asked to
        // read them. The request below is still sent, with whatever mCourseID holds once that
        // notice returns.
        if (mCourseID == 0) {
            toInform("RefreshInit")
        }

        isLoadList.set(true)
        APPModel.httpGetLessonList(mCourseID, mChapterID).observe(mLifecycle, object :
            LiveAPIObserver<BaseTEntity<*>>() {
            override fun onNext(entity: BaseTEntity<*>) {
                (entity.data as? List<LessonItemEntity>)?.let {
                    mSectionList.value = it
                }
            }

            override fun onFinish() {
                super.onFinish()
                isLoadList().set(false)
            }
        })
    }
}
