/*
 * Observes a LiveData API result. Construction shows a loading indicator under the id key,loadType
 * (HTTP,LOAD_TYPE_COMMON by default), and onReceive hides it when the value arrives. The response
 * code then picks the handler, and onFinish runs last every time.
 */
package com.welnonia.library_base.network

import androidx.lifecycle.Observer
import com.welnonia.library_base.canstant.CODE_SUCCEED
import com.welnonia.library_base.entity.BaseTEntity
import com.welnonia.library_base.listener.LoadInterface
import com.welnonia.library_base.manager.LoginManager
import com.welnonia.library_base.utils.AToastHintUtils
import com.welnonia.library_base.utils.LogUtils

abstract class LiveAPIObserver<T : BaseTEntity<*>>(
    private val loadInterface: LoadInterface? = null,
    private val loadType: String = "LOAD_TYPE_COMMON",
    val key: String = "HTTP",
    private val isOnlySucceedNext: Boolean = true
) :
    Observer<T> {

    init {
        loadInterface?.loadVisibility("$key,$loadType", true)
    }

    private var isToLogin = true

    override fun onChanged(t: T) {
        onReceive()
        when (t.code) {
            CODE_SUCCEED -> onNext(t)
            // These codes log the user out with a request to log in again; neither onNext nor
            // onError runs, and a null code is passed as 0.
            90001, 8902, 9000, 90000, 70011 -> LoginManager.toLogout(isToReLogin = true, aCode = t.code?: 0)
            else -> if (!isOnlySucceedNext) {
                onNext(t)
            } else {
                @Suppress("UNCHECKED_CAST")
                onError(t as BaseTEntity<Any>)
            }
        }
        onFinish()
    }

    abstract fun onNext(entity: T)

    open fun onError(entity: BaseTEntity<Any>, isShowError: Boolean = true) {
        LogUtils.printLogDefault("LiveAPIObserver", "${entity.url} - onError: ${entity.code} - ${entity.getAMessage()}")
        if (isShowError) AToastHintUtils.showToast(entity.getAMessage())
    }

    open fun onReceive() {
        loadInterface?.loadVisibility("$key,$loadType", false)
    }

    open fun onFinish() {
    }
}
