package com.beltevo.user.entity

/**
 * 开屏启动页
 */
data class LaunchImageEntity(
    var blankUrl: String,
    var startupPageMobile: String,
    var startupPageIpad: String
)
