package com.welnonia.library_base.entity

/**
 * 通知实体：VM通知UI、App全局通知
 * @param key 通知标识
 * @param value 通知内容
 */
data class InformEntity(val key: String, val value: Any)
