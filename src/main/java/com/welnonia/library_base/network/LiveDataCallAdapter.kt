/*
 * Adapts a Retrofit Call into a LiveData that enqueues the call when it first gains an active
 * observer. It posts exactly one value: the response body, an entity rebuilt from the error body,
 * or a network-error entity. Every posted value is cast to T, so the adapter relies on T being a
 * BaseTEntity type.
 */
package com.welnonia.library_base.network

import androidx.lifecycle.LiveData
import com.alibaba.fastjson.JSONObject
import com.welnonia.library_base.canstant.CODE_ERROR_NETWORK
import com.welnonia.library_base.entity.BaseTEntity
import com.welnonia.library_base.utils.LogUtils
import java.lang.reflect.Type
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response

class LiveDataCallAdapter<T>(private val responseType: Type) :
    CallAdapter<T, LiveData<T>> {

    override fun adapt(call: Call<T>): LiveData<T> {
        return object : LiveData<T>() {
            // the call is only enqueued on the first activation
            private val started = AtomicBoolean(false)

            override fun onActive() {
                super.onActive()
                if (started.compareAndSet(false, true)) {
                    call.enqueue(object : Callback<T> {
                        override fun onFailure(call: Call<T>, t: Throwable) {
                            // Timeouts and refused connections get distinct messages; any other
                            // failure falls back to a third text.
                            val text = if (t is SocketTimeoutException) {
                                "无法连接到网络"
                            } else if (t is ConnectException) {
                                "无法连接到服务"
                            } else {
                                "无法连接到网络."
                            }
                            @Suppress("UNCHECKED_CAST")
                            postValue(BaseTEntity<Any>(CODE_ERROR_NETWORK, text) as T)
                            val url = call.request().url
                            LogUtils.printLogDefault(
                                "PRINT_HTTP",
                                "${url}: \n ${t.message}"
                            )
                        }

                        override fun onResponse(call: Call<T>, response: Response<T>) {
                            var body: Any? = response.body()
                            (body as? BaseTEntity<*>)?.let {
                                // Headers are copied onto BaseTEntity bodies so observers can read
                                // them.
                                it.headers = response.headers()
                            }
                            // Retrofit leaves the body null for non-2xx responses. The error body
                            // is then parsed with fastjson, taking code only when it is an Int and
                            // msg as text, and falling back to the HTTP status and reason.
                            // Example: a 401 with {"code":90001,"msg":"expired"} becomes code
                            // 90001 with message expired.
                            if (null == body) {
                                val responseBody = response.errorBody()?.string()
                                val responses: JSONObject? = try { JSONObject.parseObject(responseBody ?: "") } catch (e: Exception) { null }
                                val code = (responses?.get("code") as? Int)
                                val message = responses?.get("msg")?.toString()
                                body = BaseTEntity<Any>(
                                    code = code ?: response.code(),
                                    message = message ?: response.message()
                                )
                            }
                            @Suppress("UNCHECKED_CAST")
                            postValue(body as T)
                        }
                    })
                }
            }
        }
    }

    /**
     * Retrofit uses this type to pick the converter for the body.
     */
    override fun responseType(): Type {
        return responseType
    }
}
