/*
 * Adds the login token to outgoing HTTP requests and logs each exchange. Before the call continues
 * down the chain, it copies the request, adds a "token" header when LoginManager returns a
 * non-empty token, and logs the URL, the method, the headers with the token masked, and any JSON
 * body. After the call, it logs the response. Text-like response bodies are read in full and then
 * replaced with a new body holding the same content, because a body can be read only once. Errors
 * while logging are caught and printed, and the request or response passes on.
 */
package com.welnonia.library_base.network

import android.text.TextUtils
import com.welnonia.library_base.manager.LoginManager
import com.welnonia.library_base.utils.LogUtils
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer

class RetrofitPrintInterceptor : Interceptor {

    companion object {
        const val TAG = "PRINT_HTTP"
    }

    /**
     * The header is added before logging, so the logged request is the one actually sent. The
     * response from logForResponse must be returned, because the original body may already have
     * been consumed.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = initHeader(chain)
        logForRequest(request)
        val response = chain.proceed(request)
        return logForResponse(response)
    }

    /**
     * addHeader appends rather than replaces, so a "token" header already on the request would
     * stay alongside the new one.
     */
    private fun initHeader(chain: Interceptor.Chain): Request {
        val builder = chain.request().newBuilder()
        val token = LoginManager.getToken()
        if (!TextUtils.isEmpty(token)) {
            builder.addHeader("token", token)
        }
        return builder.build()
    }

    private fun logForRequest(request: Request) {
        try {
            val url = request.url.toString()
            val headers = request.headers
            LogUtils.printLogDefault(TAG, "url : $url method : ${request.method}")
            if (headers.size > 0) {
                // the login token is masked before the headers are logged
                val logHeaders = if (headers["token"] != null) {
                    headers.newBuilder().set("token", "***").build()
                } else {
                    headers
                }
                LogUtils.printLogDefault(TAG, "headers : $logHeaders")
            }
            val body = request.body
            if (body != null) {
                val type = body.contentType()
                // Only bodies whose subtype is json are printed. A body without a content type
                // gives a null type, so it is skipped through the safe call.
                if (type?.subtype == "json") {
                    LogUtils.printLogDefault(TAG, "===== > REQUEST-CONTENT: ${bodyToString(request)}")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun logForResponse(response: Response): Response {
        try {
            val newResponseBuilder = response.newBuilder()
            // A response built from an unchanged builder shares the same body object, so reading
            // clone.body below consumes the original response's body too.
            val clone = newResponseBuilder.build()
            LogUtils.printLogDefault(TAG, "url : ${clone.request.url}")
            val body = clone.body
            if (body != null) {
                val mediaType = body.contentType()
                if (mediaType == null) {
                    // A body with no content type is passed back untouched and is not logged.
                    return response
                }
                if (isText(mediaType)) {
                    // reading the body consumes it, so the response is rebuilt with a fresh body
                    val resp = body.string()
                    LogUtils.printLogDefault(TAG, "responseBody's content : $resp")
                    // The consumed body is replaced with one built from the read string under the
                    // same media type, so callers can still read it.
                    val responseBody = ResponseBody.create(mediaType, resp)
                    return response.newBuilder().body(responseBody).build()
                } else {
                    // Other types, such as images, are never read, so their body stays intact for
                    // the caller.
                    LogUtils.printLogDefault(TAG, "PRINT TYPE ERROR")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return response
    }

    /**
     * For example, "text/plain" matches on the type and "application/json" matches on the subtype,
     * while "application/octet-stream" does not match.
     */
    private fun isText(mediaType: MediaType): Boolean {
        return (mediaType.type == "text"
                || mediaType.subtype == "json" || mediaType.subtype == "xml"
                || mediaType.subtype == "html" || mediaType.subtype == "webviewhtml")
    }

    /**
     * Writes the request body into an okio Buffer and decodes it as UTF-8. The caller has already
     * checked that the body is non-null, which the !! relies on. An IOException is returned as
     * text instead of being thrown.
     */
    private fun bodyToString(request: Request): String {
        return try {
            val copy = request.newBuilder().build()
            val buffer = Buffer()
            copy.body!!.writeTo(buffer)
            buffer.readUtf8()
        } catch (e: IOException) {
            "bodyToString Error :$e"
        }
    }

}
