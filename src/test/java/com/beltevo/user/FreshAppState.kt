/*
 * Resets process-wide state that would otherwise carry from one test to the next in the same JVM.
 * It runs before the application is created, and the order matters: old activities are torn down
 * before the base URL and the caches change under them.
 */
package com.beltevo.user

import com.beltevo.user.constants.aUpdateCheck
import com.beltevo.user.constants.rOperatorPlay
import com.welnonia.library_base.listener.ClickInformBack
import com.welnonia.library_base.utils.SPUtils
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * 每个测试开始、应用创建之前调用（Robolectric 经 ServiceLoader 找到它）：清掉 SPUtils 缓存的
 * SharedPreferences、进程内的标记与上次点击的时间，关掉上一个测试的页面，让应用指向本沙箱的接口替身，每个测试像新装的应用在新进程里那样开始。
 */
class FreshAppState : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        Phone.closeAll()
        // Any read of api.base.url after this point sees the port of this sandbox's server;
        // touching Phone.server starts that server if needed.
        System.setProperty("api.base.url", Phone.server.baseUrl())
        // mSPMap is private and static, so reflection with isAccessible is needed and null is
        // passed as the instance.
        val cache = SPUtils::class.java.getDeclaredField("mSPMap").apply { isAccessible = true }
        (cache.get(null) as HashMap<*, *>).clear()
        val lastClick = ClickInformBack.Companion::class.java.getDeclaredField("mLastClickTime").apply { isAccessible = true }
        // Without this reset, a first click that came within CLICK_TIME of the last click in the
        // previous test would be silently ignored.
        lastClick.setLong(null, 0L)
        aUpdateCheck = false
        rOperatorPlay = false
    }
}
