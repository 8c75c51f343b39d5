/*
 * Supplies the request URL, parameters and JSON parsing for the works list. A courseId of 0
 * selects the square endpoint, and any other value selects the section endpoint. Pages after the
 * first send the maxWorksId from the last response as a cursor. Praise results are reported
 * through toInform as "PRAISE" or "PRAISE_F" with the work id, which the fragment handles.
 */
package com.beltevo.user.ui.works.works

import com.welnonia.library_base.base.recycle.BaseRecycleVModel
import com.welnonia.library_base.entity.BaseTEntity
import com.welnonia.library_base.network.LiveAPIObserver
import com.beltevo.user.entity.HomeWorksListEntity
import com.beltevo.user.entity.MineProductionEntity
import com.beltevo.user.entity.ProductionItemEntity
import com.beltevo.user.net.APPModel
import com.google.gson.Gson

class HomeWorksVModel : BaseRecycleVModel() {

    var mCourseId = 0
    var mChapterId = 0
    var mSectionId = 0
    var mBottomSpace = 0
    /**
     * Paging cursor from the last parsed response, or "" if it had none.
     */
    var mMaxWorksId: String? = null

    /**
     * Set only by section responses and sent with the "WORK_ID" inform.
     */
    var mWorkID: String? = null

    override fun getHttpUrl(): String =
        if (mCourseId == 0) "v1/api/works/worksOfSquare" else "v1/api/works/worksOfSection"

    override fun getParameter(): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        // The ids are sent only to the section endpoint.
        if (mCourseId != 0) {
            map["courseId"] = mCourseId
            map["chapterId"] = mChapterId
            map["sectionId"] = mSectionId
        }
        // The first page has no cursor, and later pages send "" if no cursor was parsed.
        if (mPage != 1) {
            map["maxWorksId"] = mMaxWorksId ?: ""
        }
        return map
    }

    /**
     * A null parse result yields an empty list and a "" cursor.
     */
    override fun refreshData(json: String): MutableList<ProductionItemEntity> {
        return if (mCourseId == 0) {
            val entity = Gson().fromJson(json, HomeWorksListEntity::class.java)
            mMaxWorksId = entity?.maxWorksId ?: ""
            entity?.list ?: arrayListOf()
        } else {
            val entity = Gson().fromJson(json, MineProductionEntity::class.java)
            mMaxWorksId = entity?.maxWorksId ?: ""
            mWorkID = entity?.worksId
            // Sent after every section page, including later ones.
            toInform("WORK_ID")
            entity?.list ?: arrayListOf()
        }
    }

    fun httpWorkPraise(workId: String) {
        // The observer is tied to mLifecycle.
        APPModel.httpWorkPraise(workId).observe(mLifecycle, object : LiveAPIObserver<BaseTEntity<Any>>() {

            override fun onNext(entity: BaseTEntity<Any>) {
                toInform("PRAISE", workId)
            }

            override fun onError(entity: BaseTEntity<Any>, isShowError: Boolean) {
                super.onError(entity, isShowError)
                toInform("PRAISE_F", workId)
            }
        })
    }
}
