/*
 * Generic response wrapper with a status code, two message fields, a nullable payload, and headers
 * assigned after construction.
 */
package com.welnonia.library_base.entity

import android.text.TextUtils
import okhttp3.Headers

/**
 * base返回的实体
 */
open class BaseTEntity<T> constructor(
    var code: Int? = null,
    val message: String? = null,
    val msg: String? = null,
    val data: T? = null,
    val url: String? = null,
    val time: Long? = null,
) {
    /**
     * 返回的headers
     */
    var headers: Headers? = null

    /**
     * Returns message unless it is null or empty, else msg, else an empty string.
     */
    fun getAMessage(): String {
        return if (!TextUtils.isEmpty(message)) message ?: "" else msg ?: ""
    }
}
