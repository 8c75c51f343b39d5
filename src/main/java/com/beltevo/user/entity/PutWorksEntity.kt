/*
 * Holds a published work's media URLs and its dimensions, stored as strings.
 */
package com.beltevo.user.entity

data class PutWorksEntity(
    var width: String,
    var urlStr: String,
    var height: String,
    /**视频首帧地址*/
    var cover: String,
    /**视频地址*/
    var video: String
)
