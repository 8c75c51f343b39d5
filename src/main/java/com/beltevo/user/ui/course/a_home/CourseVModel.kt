/*
 * Holds one course's details and its chapter list, and loads both for mCourseID through APPModel
 * requests observed on mLifecycle. Loading the details stores them, tells the view "RefreshUI" and
 * only then starts the chapter request, so chapters follow the details. A separate call fetches a
 * read flag and passes it to the view as "RefreshRead" when the flag is present.
 */
package com.beltevo.user.ui.course.a_home

import androidx.lifecycle.MutableLiveData
import com.welnonia.library_base.base.BaseViewModel
import com.welnonia.library_base.entity.BaseTEntity
import com.welnonia.library_base.network.LiveAPIObserver
import com.beltevo.user.entity.ChapterItemEntity
import com.beltevo.user.entity.CourseDetailsEntity
import com.beltevo.user.net.APPModel

class CourseVModel : BaseViewModel() {
    val mChapterList by lazy { MutableLiveData<List<ChapterItemEntity>>() }
    var mCourseEntity: CourseDetailsEntity? = null
    /**
     * Starts at 0, and every request here reads it, so callers set it before calling any of them.
     */
    var mCourseID = 0

    fun httpGetCourseDetails() {
        APPModel.httpGetCourseDetails(mCourseID).observe(mLifecycle, object :
            LiveAPIObserver<BaseTEntity<CourseDetailsEntity>>(this@CourseVModel) {
            override fun onNext(entity: BaseTEntity<CourseDetailsEntity>) {
                mCourseEntity = entity.data
                toInform("RefreshUI")
                httpGetChapterList()
            }
        })
    }

    fun httpGetChapterList() {
        APPModel.httpGetChapterList(mCourseID).observe(mLifecycle, object :
            LiveAPIObserver<BaseTEntity<*>>() {
            override fun onNext(entity: BaseTEntity<*>) {
                (entity.data as? List<ChapterItemEntity>)?.let {
                    mChapterList.value = it
                }
            }
        })
    }

    fun httpRefreshCourseRead() {
        APPModel.httpRefreshCourseRead(mCourseID).observe(mLifecycle, object :
            LiveAPIObserver<BaseTEntity<Boolean>>() {
            override fun onNext(entity: BaseTEntity<Boolean>) {
                entity.data?.let {
                    toInform("RefreshRead", it)
                }
            }
        })
    }
}
