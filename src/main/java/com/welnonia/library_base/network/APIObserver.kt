/*
 * Base RxJava observer for Retrofit calls. Each item goes to onNextResult and then onFinish, while
 * an error shows a toast with the server's message and then also calls onFinish, so onFinish ends
 * both paths.
 */
package com.welnonia.library_base.network

import com.welnonia.library_base.entity.BaseTEntity
import com.welnonia.library_base.utils.AToastHintUtils
import com.welnonia.library_base.utils.LogUtils
import com.google.gson.Gson
import io.reactivex.Observer
import retrofit2.HttpException

abstract class APIObserver<T : Any> : Observer<T> {

    private var isErrorDispose = false

    override fun onComplete() {
        LogUtils.printLogDefault("TAG-Retrofit", "onComplete")
    }

    override fun onNext(t: T) {
        onNextResult(t)
        onFinish()
    }

    override fun onError(e: Throwable) {
        val msg = getErrorBodyMessage(e)
        AToastHintUtils.showToast(msg)
        onFinish()
    }

    abstract fun onNextResult(entity: T)

    /**
     * Only an HttpException whose error body parses as BaseTEntity replaces the default text,
     * giving an empty string when its message is null; other errors and parse failures keep
     * Network Error.
     */
    private fun getErrorBodyMessage(e: Throwable): String {
        var message = "Network Error"
        if (e is HttpException) {
            try {
                val responseBody = e.response()?.errorBody()?.string()
                val baseTEntity = Gson().fromJson(responseBody, BaseTEntity::class.java)
                baseTEntity.apply {
                    message = this.message ?: ""
                }
            } catch (e: Exception) {
            }
        }
        return message
    }

    open fun onFinish() {
        LogUtils.printLogDefault("TAG-Retrofit", "onFinish")
    }
}
