/*
 * Wheel adapter that shows each item's getShowTextStr text instead of the item object itself.
 */
package com.welnonia.library_base.dialog

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.welnonia.library_base.listener.CommonSelectInterface

/**
 * 选择框测试内容的适配器
 */
class CArrayWheelAdapter<T : CommonSelectInterface>(val list: List<T>) : ArrayWheelAdapter<T>(list) {
    override fun getItem(index: Int): Any {
        return list[index].getShowTextStr()
    }
}
