/*
 * Key strings for user permission, order state and token, each equal to its own constant name.
 */
package com.welnonia.library_base.canstant

/****
 * SP_KEY 常量
 */
const val SP_KEY_USER_PERMISSION: String = "SP_KEY_USER_PERMISSION" // 用户权限

const val SP_KEY_ORDER_STATE: String = "SP_KEY_ORDER_STATE" // 订单状态

const val SP_KEY_TOKEN: String = "SP_KEY_TOKEN"
