/*
 * Plain data holder for a user account record in which every property is nullable; password is
 * typed Any? so it accepts any value type.
 */
package com.welnonia.library_base.entity

data class UserInfoRealEntity(
    var userId : String?,
    var userName : String?,
    var password : Any?,
    var email : String?,
    var phone : String?,
    var postCode : String?,//邮政编码
    var country : String?, // 国家
    var serial : String?,// 机器序列号
    var isDisabled : Int?,
    var loginTime : Int?,//登入时间
    var createTime : Int?,// 创建时间
    var firebaseToken: String?,
    var appSource: Int?//APP产品来源
)
