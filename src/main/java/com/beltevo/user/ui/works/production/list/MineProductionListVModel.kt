/*
 * Holds the course ID for the production list, builds the list request with it and parses the
 * reply into chapter entities. It also sends praise requests and reports their result to observers
 * as PRAISE or PRAISE_F.
 */
package com.beltevo.user.ui.works.production.list

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.LiveData
import com.welnonia.library_base.base.recycle.BaseRecycleVModel
import com.welnonia.library_base.entity.BaseTEntity
import com.welnonia.library_base.network.BaseRetrofitService
import com.welnonia.library_base.network.LiveAPIObserver
import com.welnonia.library_base.network.RetrofitUtils
import com.beltevo.user.entity.MineProductionEntity
import com.beltevo.user.net.APPModel
import com.google.gson.JsonElement

class MineProductionListVModel : BaseRecycleVModel() {

    var mCourseID = 0

    fun initData(bundle: Bundle?) {
        // A missing bundle or missing key keeps the current ID, so a later call without arguments
        // does not reset it to 0.
        mCourseID = bundle?.getInt("CourseID", mCourseID) ?: mCourseID
    }

    override fun initRetrofitRequest(): LiveData<BaseTEntity<JsonElement>> {
        // A course ID of 0 asks the fragment to re-read its arguments through refreshInit, but
        // this request still goes out with courseId 0.
        if (mCourseID == 0) {
            toInform("refreshInit")
        }
        mPageSize = pageSize
        val mParameters = parameter
        // Page fields are added only when paging is in use; courseId is always added.
        if (isUsePage) {
            mParameters.put("page", mPage)
            mParameters.put("size", mPageSize)
        }
        mParameters.put("courseId", mCourseID)
        return RetrofitUtils.getRetrofit().create(BaseRetrofitService::class.java).httpPostList(getHttpUrl(), mParameters)
    }

    override fun getHttpUrl(): String = "v1/api/works/myWorksList"

    /**
     * An empty response, or a null result from jsonToList, gives an empty list rather than null.
     */
    override fun refreshData(response: String): List<Any> {
        val mListArray = arrayListOf<Any>()
        if (TextUtils.isEmpty(response)) {
            return mListArray
        }
        return jsonToList(response, MineProductionEntity::class.java) ?: return mListArray
    }

    fun httpWorkPraise(workId: String) {
        // The observer runs on mLifecycle. Observers receive only the PRAISE or PRAISE_F key, not
        // a new count, because the fragment already changed its label before the reply.
        APPModel.httpWorkPraise(workId).observe(mLifecycle, object : LiveAPIObserver<BaseTEntity<Any>>() {
            override fun onNext(t: BaseTEntity<Any>) {
                toInform("PRAISE")
            }

            override fun onError(t: BaseTEntity<Any>, bShowError: Boolean) {
                super.onError(t, bShowError)
                toInform("PRAISE_F")
            }
        })
    }
}
