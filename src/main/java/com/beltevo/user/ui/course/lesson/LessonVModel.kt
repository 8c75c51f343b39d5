package com.beltevo.user.ui.course.lesson

import com.welnonia.library_base.base.BaseViewModel
import com.welnonia.library_base.entity.BaseTEntity
import com.welnonia.library_base.network.LiveAPIObserver
import com.welnonia.library_base.utils.AToastHintUtils
import com.beltevo.user.entity.LessonDetailsEntity
import com.beltevo.user.entity.LessonStartEntity
import com.beltevo.user.net.APPModel
import android.text.TextUtils

class LessonVModel : BaseViewModel() {

    var mLessonID = 0
    var mLessonDetailsEntity:LessonDetailsEntity? = null

    fun httpGetLessonDetails() {
        APPModel.httpGetSectionDetails(mLessonID).observe(this.mLifecycle,object :LiveAPIObserver<BaseTEntity<LessonDetailsEntity>>(this){
            override fun onNext(entity: BaseTEntity<LessonDetailsEntity>) {
                // Null data sends no INIT_DATA and keeps the previously loaded details.
                entity.data?.let {
                    mLessonDetailsEntity = it
                    toInform("INIT_DATA")
                }
            }
        })
    }

    var mLessonStartEntity: LessonStartEntity? = null

    fun httpGetLessonStart() {
        APPModel.httpGetLessonStart(mLessonID).observe(this.mLifecycle,object :LiveAPIObserver<BaseTEntity<LessonStartEntity>>(this){
            override fun onNext(entity: BaseTEntity<LessonStartEntity>) {
                entity.data?.let {
                    // A null or empty videoFile shows a toast and returns without notifying or
                    // storing the entity.
                    if(TextUtils.isEmpty(it.videoFile)) {
                        AToastHintUtils.showToast("视频文件已丢失")
                        return@let
                    }
                    // The field is set only after the notification, so listeners read the entity
                    // from the inform value.
                    toInform("Succeed",it)
                    mLessonStartEntity = it
                }
            }
        })
    }
}
