package com.welnonia.library_base.listener

/**
 * @describe: App生命周期实现
 */
interface APPLifecycleListener {
    /**
     * 手机APP进入回到前台
     */
    fun onCustomAppStart()

    /**
     * 手机APP进入后台
     */
    fun onCustomAppStop()
}
