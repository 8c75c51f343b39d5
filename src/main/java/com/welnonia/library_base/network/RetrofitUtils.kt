/*
 * Builds Retrofit instances for the API, with LiveData and RxJava2 call adapters and a Gson
 * converter. Each instance gets an OkHttp client that uses one timeout, in seconds, for connect,
 * read and write. Optionally, that client also carries the logging interceptor followed by
 * HttpDataInterceptor. getRetrofit decides whether to return the mRetrofit field or build a new
 * instance.
 */
package com.welnonia.library_base.network

import com.welnonia.library_base.network.sign.HttpDataInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitUtils {

    var mRetrofit: Retrofit? = null

    // 接口地址，系统属性 api.base.url 可改指别的服务
    val BASE_URL: String get() = System.getProperty("api.base.url", "https://api.service.example/")

    @JvmOverloads
    fun getRetrofit(
        url: String = BASE_URL,
        isUseInterceptor: Boolean = true,
        time: Long = 60L
    ): Retrofit {
        // Without interceptors, a new Retrofit instance is built on every call.
        return if (!isUseInterceptor) {
            createRetrofit(url, isUseInterceptor, time)
        } else {
            // With interceptors and the default address, mRetrofit is returned when it is
            // non-null, and otherwise a new instance is created. BASE_URL is read again from the
            // system property on each comparison.
            if (url == BASE_URL) {
                mRetrofit ?: createRetrofit(url, true, time)
            } else {
                createRetrofit(url, isUseInterceptor, time)
            }
        }
    }

    /**
     * Retrofit tries call adapter factories in the order they were added, so the LiveData adapter
     * gets first pick of a return type before RxJava2.
     */
    private fun createRetrofit(url: String, isUseInterceptor: Boolean, time: Long): Retrofit {
        return Retrofit.Builder()
            .baseUrl(url)
            .client(createOkHttpClient(isUseInterceptor, time))
            .addCallAdapterFactory(LiveDataCallAdapterFactory())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    private fun createOkHttpClient(isUseInterceptor: Boolean, time: Long): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(time, TimeUnit.SECONDS)
            .readTimeout(time, TimeUnit.SECONDS)
            .writeTimeout(time, TimeUnit.SECONDS)
            .apply {
                // Application interceptors run in the order they were added. The print interceptor
                // therefore logs the request before HttpDataInterceptor changes it, and logs the
                // response after HttpDataInterceptor returns it.
                if (isUseInterceptor) {
                    addInterceptor(RetrofitPrintInterceptor())
                    addInterceptor(HttpDataInterceptor())
                }
            }
            .build()
    }

}
