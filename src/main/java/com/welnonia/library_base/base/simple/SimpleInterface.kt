package com.welnonia.library_base.base.simple

/**
 * SimpleActivity
 */
interface SimpleInterface {

    /**
     * 【SimpleActivity】启动的 Fragment 标识
     */
    val fragmentTag: String

}
