package com.welnonia.library_base.listener

/**
 * @描述: 实现该接口，则可控制Loading动画
 */
interface LoadInterface {
    /**
     * 显示或隐藏加载中
     */
    fun loadVisibility(key: String = "", visible: Boolean)
}
