/*
 * Wraps SharedPreferences with typed put and get helpers over a few named preference files. Each
 * public call picks a file name and forwards to a private putSp or getSp, which switch on the
 * runtime type of the value or default. Known names are cached in a map after the first lookup.
 * Calls without a Context use BaseApplication.instance, so that instance must exist first.
 */
package com.welnonia.library_base.utils

import android.content.Context
import android.content.SharedPreferences

import com.welnonia.library_base.application.BaseApplication

import java.util.HashMap

/**
 * 对SharedPreferences的小封装
 */
object SPUtils {
    private const val NAME_USER = "NAME_USER"
    private const val NAME_INFO = "NAME_INFO"
    private const val NAME_DEFAULT = "NAME_DEFAULT"
    private const val NAME_CACHE = "NAME_CACHE"
    private const val NAME_URL_TIME = "NAME_URL_TIME"

    /**
     * Only names in this array are kept in mSPMap; the cache key is the file name.
     */
    private val SP_NAME = arrayOf(NAME_USER, NAME_INFO, NAME_DEFAULT, NAME_CACHE, NAME_URL_TIME)
    private val mSPMap = HashMap<String, SharedPreferences>()

    private fun getShardPreferences(name: String, context: Context): SharedPreferences {
        return if (name in SP_NAME) {
            // The lookup before the lock skips synchronization once a name is cached; the second
            // check inside the lock stops two threads from both creating an entry.
            if (mSPMap.containsKey(name))
                mSPMap[name]!!
            else {
                synchronized(SPUtils::class) {
                    if (!mSPMap.containsKey(name)) {
                        val sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
                        mSPMap[name] = sharedPreferences
                    }
                }
                mSPMap[name]!!
            }
        } else {
            // Names outside SP_NAME are fetched from the Context on every call and never cached.
            context.getSharedPreferences(name, Context.MODE_PRIVATE)
        }
    }

    /**
     * put到NAME_DEFAULT SharedPreferences
     */
    fun putSp(key: String, value: Any) {
        putSp(NAME_DEFAULT, key, value)
    }

    /**
     * 从NAME_DEFAULT取值
     */
    fun getSp(key: String, defaultValue: Any) = getSp(NAME_DEFAULT, key, defaultValue)
    fun getSp(key: String, defaultValue: Any, context: Context) = getSp(NAME_DEFAULT, key, defaultValue, context)

    /**
     * put到NAME_USER SharedPreferences
     */
    fun putUserSp(key: String, value: Any) = putSp(NAME_USER, key, value)

    /**
     * 从NAME_USER取值（结果不返回）
     */
    fun getUserSp(key: String, defaultValue: Any) {
        getSp(NAME_USER, key, defaultValue)
    }

    /**
     * put到NAME_CACHE SharedPreferences
     */
    fun putCacheSp(key: String, value: Any) = putSp(NAME_CACHE, key, value)

    /**
     * 从NAME_CACHE取值
     */
    fun getCacheSp(key: String, value: Any) = getSp(NAME_CACHE, key, value)

    /**
     * put视频播放进度
     */
    fun putVideoProgressSp(key: String, value: Any) = putSp(NAME_URL_TIME, key, value)

    /**
     * 获取视频播放进度
     */
    fun getVideoProgressSp(key: String, value: Any) = getSp(NAME_URL_TIME, key, value)

    /**
     * 清除缓存
     */
    fun clearCacheSP() {
        val sp = getShardPreferences(NAME_CACHE, BaseApplication.instance).edit()
        sp.clear()
        sp.apply()
    }

    private fun putSp(name: String, key: String, value: Any) {
        val sp = getShardPreferences(name, BaseApplication.instance).edit()
        // Types outside the five branches fall back to toString, so a Double such as 3.5 is stored
        // as the string "3.5" and must be read back with a String default.
        when (value) {
            is String -> sp.putString(key, value)
            is Boolean -> sp.putBoolean(key, value)
            is Int -> sp.putInt(key, value)
            is Float -> sp.putFloat(key, value)
            is Long -> sp.putLong(key, value)
            else -> sp.putString(key, value.toString())
        }
        // apply updates the in-memory values at once and writes to disk asynchronously, returning
        // no success flag.
        sp.apply()
    }

    private fun getSp(name: String, key: String, defaultValue: Any, context: Context = BaseApplication.instance): Any? {
        val sp = getShardPreferences(name, context)
        // The default's runtime type chooses the getter; any other type returns null without
        // reading, and a null string result becomes an empty string.
        return when (defaultValue) {
            is String -> sp.getString(key, defaultValue) ?: ""
            is Boolean -> sp.getBoolean(key, defaultValue)
            is Int -> sp.getInt(key, defaultValue)
            is Float -> sp.getFloat(key, defaultValue)
            is Long -> sp.getLong(key, defaultValue)
            else -> null
        }
    }
}
