/*
 * Loads the course list over the network and publishes it through mCourseList for the screen to
 * observe.
 */
package com.beltevo.user.ui.works.production

import androidx.lifecycle.MutableLiveData
import com.welnonia.library_base.base.BaseViewModel
import com.welnonia.library_base.entity.BaseTEntity
import com.welnonia.library_base.network.LiveAPIObserver
import com.beltevo.user.entity.CourseEntity
import com.beltevo.user.net.APPModel

/**
 * 我的作品作品广场
 */
class MineProductionVModel : BaseViewModel() {


    /**
     * 课程列表
     */
    val mCourseList: MutableLiveData<List<CourseEntity>> by lazy {
        MutableLiveData<List<CourseEntity>>()
    }

    fun httpGetCourseList() {
        // The response is observed with getMLifecycle(). onNext writes entity.data as it is, so
        // null data reaches observers as null.
        return APPModel.httpGetCourseList().observe(getMLifecycle(), object : LiveAPIObserver<BaseTEntity<List<CourseEntity>>>() {
            override fun onNext(entity: BaseTEntity<List<CourseEntity>>) {
                mCourseList.value = entity.data
            }
        })
    }
}
