/*
 * Fetches a course's extension list through APPModel, observed on the view model's mLifecycle, and
 * publishes the response data in mExtendList for MyExtendActivity to observe.
 */
package com.beltevo.user.ui.course.extend

import androidx.lifecycle.MutableLiveData
import com.welnonia.library_base.base.BaseViewModel
import com.welnonia.library_base.entity.BaseTEntity
import com.welnonia.library_base.network.LiveAPIObserver
import com.beltevo.user.entity.ExtendItemEntity
import com.beltevo.user.net.APPModel

class MyExtendVModel: BaseViewModel() {

    val mExtendList: MutableLiveData<List<ExtendItemEntity>> by lazy { MutableLiveData<List<ExtendItemEntity>>() }

    fun httpGetExtendList(courseId: Int) {
        APPModel.httpGetExtendList(courseId).observe(mLifecycle, object : LiveAPIObserver<BaseTEntity<List<ExtendItemEntity>>>(this) {
            override fun onNext(entity: BaseTEntity<List<ExtendItemEntity>>) {
                // Each successful response replaces the whole list.
                mExtendList.value = entity.data
            }
        })
    }
}
