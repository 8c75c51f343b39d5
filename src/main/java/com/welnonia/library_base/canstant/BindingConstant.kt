/*
 * Four animation type codes, numbered 0 to 3, held in one object.
 */
package com.welnonia.library_base.canstant

/**
 * 动画类型
 */
object BindingConstant {

    const val TYPE_ANIMATION_NOT = 0
    const val TYPE_ANIMATION_ALL = 1
    const val TYPE_ANIMATION_START = 2
    const val TYPE_ANIMATION_END = 3

}
