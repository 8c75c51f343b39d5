/*
 * Holds a code and a message text; both are required, non-null and can be reassigned.
 */
package com.beltevo.user.entity

data class JPushEntity(
    var code: String,
    //弹框提示消息
    var info: String
)
