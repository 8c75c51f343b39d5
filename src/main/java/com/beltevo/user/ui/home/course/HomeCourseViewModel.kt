/*
 * Supplies course data to the course list: it posts to the course list endpoint with the page and
 * size added when paging is on, then turns the returned JSON into CourseEntity items.
 */
package com.beltevo.user.ui.home.course

import android.text.TextUtils
import androidx.lifecycle.LiveData
import com.welnonia.library_base.base.recycle.BaseRecycleVModel
import com.welnonia.library_base.entity.BaseTEntity
import com.welnonia.library_base.network.BaseRetrofitService
import com.welnonia.library_base.network.RetrofitUtils
import com.beltevo.user.entity.CourseEntity
import com.google.gson.JsonElement

class HomeCourseViewModel : BaseRecycleVModel() {

    override fun initRetrofitRequest(): LiveData<BaseTEntity<JsonElement>> {
        // The page size is set first so the value placed in the parameters below is current.
        setMPageSize(getPageSize())
        val parameter = getParameter()
        // The map from getParameter is changed in place, so page and size go out with the same
        // request.
        if (isUsePage()) {
            (parameter).also {
                it["page"] = getMPage()
                it["size"] = getMPageSize()
            }
        }
        return RetrofitUtils.getRetrofit().create(BaseRetrofitService::class.java)
            .httpPostList(getHttpUrl(), parameter)
    }

    override fun refreshData(json: String): List<*> {
        val list = ArrayList<CourseEntity>()
        // Empty JSON, or JSON that jsonToList can't parse and returns null for, gives an empty
        // list.
        if (TextUtils.isEmpty(json)) return list
        return jsonToList(json, CourseEntity::class.java) ?: list
    }

    override fun getHttpUrl(): String {
        return "v1/api/course/list"
    }
}
