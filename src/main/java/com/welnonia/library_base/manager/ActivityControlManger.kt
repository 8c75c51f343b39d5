/*
 * Keeps live activities in the order they were added, so the last entry is treated as the top one.
 * It finishes chosen groups of them by tag, by class or by whether they need login. Activities
 * that aren't BaseActivity get an empty tag and are never treated as needing login.
 */
package com.welnonia.library_base.manager

import android.app.Activity
import com.welnonia.library_base.base.BaseActivity

/**
 * Activity栈管理：BaseActivity在onCreate加入、onDestroy移除
 * 页面标识为BaseActivity.getTagKey()
 */
object ActivityControlManger {

    private val mActivityList = arrayListOf<Activity>()

    fun addActivity(activity: Activity) {
        mActivityList.add(activity)
    }

    fun removeActivity(activity: Activity) {
        mActivityList.remove(activity)
    }

    /**
     * 当前（栈顶）Activity，没有返回null
     */
    fun getCurrentActivity(): Activity? = mActivityList.lastOrNull()

    /**
     * 关闭标识为tag的页面
     */
    fun finishActivity(tag: String) {
        // filter builds a new list, so changes made to mActivityList while finish() runs can't
        // break this loop.
        mActivityList.filter { getTag(it) == tag }.forEach { it.finish() }
    }

    /**
     * 关闭除clazz之外的所有页面
     */
    fun finishExcept(clazz: Class<*>) {
        mActivityList.filter { !clazz.isInstance(it) }.forEach { it.finish() }
    }

    /**
     * 关闭标识不在tags中的所有页面
     */
    fun finishExcepts(vararg tags: String) {
        // Any activity that is not a BaseActivity has the tag "" and is finished unless "" is
        // among the tags.
        mActivityList.filter { getTag(it) !in tags }.forEach { it.finish() }
    }

    /**
     * 关闭并移除clazz的页面（避免重复页面）
     */
    fun removeActivityTAG(clazz: Class<*>) {
        // Unlike the other finish helpers, this removes the entries at once instead of waiting for
        // removeActivity. The loop runs over the filtered copy, so removing from the original list
        // is fine.
        mActivityList.filter { clazz.isInstance(it) }.forEach {
            it.finish()
            mActivityList.remove(it)
        }
    }

    /**
     * 关闭需要登录的页面（未登录时）
     */
    fun finishNeedLoginActivity() {
        mActivityList.filter { (it as? BaseActivity<*, *>)?.isNeedLogin() == true }.forEach { it.finish() }
    }

    private fun getTag(activity: Activity) = (activity as? BaseActivity<*, *>)?.getTagKey() ?: ""
}
