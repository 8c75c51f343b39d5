/*
 * intercept hands each request down the chain as it is and returns the response. The NOT_SIGN
 * constant is not checked here.
 */
package com.welnonia.library_base.network.sign

import okhttp3.Interceptor
import okhttp3.Response

/**
 * 请求数据拦截器
 * 注意：这里不做签名，请求原样放行；带NOT_SIGN标记（@Tag）的请求（如文件下载）本就不签名
 */
class HttpDataInterceptor : Interceptor {

    companion object {
        //不签名的请求标记
        const val NOT_SIGN = "NOT_SIGN"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}
