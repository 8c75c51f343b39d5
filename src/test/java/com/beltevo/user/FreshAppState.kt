package com.beltevo.user

import com.beltevo.user.constants.aUpdateCheck
import com.beltevo.user.constants.rOperatorPlay
import com.welnonia.library_base.utils.SPUtils
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * 每个测试开始、应用创建之前调用（Robolectric 经 ServiceLoader 找到它）：清掉 SPUtils 缓存的
 * SharedPreferences 与进程内的标记，每个测试像新装的应用在新进程里那样开始。
 */
class FreshAppState : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        val cache = SPUtils::class.java.getDeclaredField("mSPMap").apply { isAccessible = true }
        (cache.get(null) as HashMap<*, *>).clear()
        aUpdateCheck = false
        rOperatorPlay = false
    }
}
