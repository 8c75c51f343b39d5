/*
 * Generic Retrofit endpoints. The path is inserted without encoding, so it may hold slashes. The
 * two list calls return LiveData of a BaseTEntity wrapping raw JSON, which needs a LiveData call
 * adapter, and the download returns its body as an Observable.
 */
package com.welnonia.library_base.network

import androidx.lifecycle.LiveData
import com.welnonia.library_base.entity.BaseTEntity
import com.welnonia.library_base.network.sign.HttpDataInterceptor
import com.google.gson.JsonElement
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Tag
import retrofit2.http.Url

interface BaseRetrofitService {

    @POST("{path}")
    fun httpPostList(
        @Path("path", encoded = true) path: String?,
        @Body map: HashMap<String, Any>
    ):
            LiveData<BaseTEntity<JsonElement>>

    @GET("{path}")
    fun httpGetList(@Path("path", encoded = true) path: String?, @QueryMap map: Map<String?, Any?>?):
            LiveData<BaseTEntity<JsonElement>>

    @Streaming
    @GET
    fun httpDownLoadFile(
        @Url fileUrl: String,
        @Tag tag: String = HttpDataInterceptor.NOT_SIGN
    ): Observable<ResponseBody>
}
