package com.welnonia.library_base.listener

/**
 * @desc: 实现了这个接口，则可以作为选择项展示
 */
interface CommonSelectInterface {
    /**
     * 可展示的文字
     */
    fun getShowTextStr(): String

}
