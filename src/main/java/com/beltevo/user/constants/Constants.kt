/*
 * Holds flags for the current process and formats counts; for example, 12345 gives 12 / 10f, so
 * "1.2w", and 10000 gives "1.0w".
 */
package com.beltevo.user.constants

/**
 * 运营商网络（非WIFI）下是否允许播放视频，本次进程内有效
 */
var rOperatorPlay = false

/**
 * 更新已经检查过了，本次进程内只检查一次
 */
var aUpdateCheck = false

/**
 * 点赞、浏览、评论数量显示：万以下原样显示，万以上显示为 1.2w
 */
fun getSizeCount(count: Int): String =
    if (count < 10000) count.toString() else "${count / 1000 / 10f}w"

/**
 * Both functions would otherwise compile to getSizeCount(int) on the JVM, so this one is renamed
 * there.
 */
@JvmName("getSizeCountExt")
fun Int.getSizeCount(): String = getSizeCount(this)
