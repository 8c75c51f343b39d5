/*
 * Top-level helpers that format millisecond timestamps in the default locale, split time strings
 * into numbers (pieces that aren't numbers become 0), and turn a count of seconds into a
 * player-style clock.
 */
package com.welnonia.library_base.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 毫秒时间戳格式化
 */
fun Long.timeToFormat(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(this))

/**
 * 当前时间 年:月:日
 */
fun timeToFormatCurrent(): String = System.currentTimeMillis().timeToFormat("yyyy:MM:dd")

/**
 * 时间字符串按分隔符转数字
 */
fun timeToIntArray(time: String, separator: String): List<Int> = time.split(separator).map { it.trim().toIntOrNull() ?: 0 }

/**
 * 秒数转播放时间 mm:ss，超过一小时 h:mm:ss
 */
fun Int.timeToHour(): String {
    // Example: 3725 seconds gives hour 1, minute 125/60 = 2, second 5, so "1:02:05". 125 seconds
    // gives "02:05".
    val hour = this / 3600
    val minute = this % 3600 / 60
    val second = this % 60
    return if (hour > 0) String.format(Locale.US, "%d:%02d:%02d", hour, minute, second)
    else String.format(Locale.US, "%02d:%02d", minute, second)
}
