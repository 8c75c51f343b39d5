/*
 * Tells listeners when the app moves between foreground and background by counting started
 * activities. Each start adds one to refCount and each stop takes one away. Listeners added
 * through bindingListener get onCustomAppStart when the count goes from 0 to 1, and
 * onCustomAppStop when it falls back to 0.
 */
package com.welnonia.library_base.listener

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.Collections
import java.util.WeakHashMap

/**
 * @describe: Activity生命周期监听，统计前台Activity数量，通知App进入前台/后台
 */
class ActivityLifecycleListener : Application.ActivityLifecycleCallbacks {

    //已启动（可见）的Activity数量，0为App在后台
    var refCount = 0

    //监听者弱引用持有，页面销毁后自动移除
    private val mListeners = Collections.newSetFromMap(WeakHashMap<APPLifecycleListener, Boolean>())

    fun bindingListener(listener: APPLifecycleListener) {
        mListeners.add(listener)
    }

    override fun onActivityStarted(activity: Activity) {
        // When one activity opens another, the new one starts before the old one stops, so the
        // count goes 1→2→1 and no background event fires. toList() copies the set first, so a
        // listener that registers during the callback can't disturb the loop.
        refCount++
        if (refCount == 1) mListeners.toList().forEach { it.onCustomAppStart() }
    }

    override fun onActivityStopped(activity: Activity) {
        refCount--
        if (refCount == 0) mListeners.toList().forEach { it.onCustomAppStop() }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
