/*
 * Contract for items exposing an image URL with its height and width.
 */
package com.beltevo.user.entity

interface LoadImageInterface {

    fun getImageUrl(): String

    /**
     * 获取图片高度
     */
    fun imageHeight(): Int

    /**
     * 获取图片宽度
     */
    fun imageWidth(): Int
}
