package com.welnonia.library_base.view

/**
 * 拍照、录像按钮回调
 */
interface CaptureListener {
    //单击拍照
    fun takePictures()

    //录像时间过短
    fun recordShort(time: Long)

    //开始录像
    fun recordStart()

    //录像结束
    fun recordEnd(time: Long)

    //录像时缩放
    fun recordZoom(zoom: Float)

    //录像出错
    fun recordError()
}
