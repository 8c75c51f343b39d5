package com.welnonia.library_base.utils

import java.text.DecimalFormat

/**
 * 数字工具
 */
object AMathUtils {

    /**
     * 数字展示：最多两位小数，去掉末尾的0
     */
    fun formatDouble(d: Double): String = DecimalFormat("0.##").format(d)

    /**
     * 字符串转Int，空或失败返回0
     */
    fun toConvertInt(s: String?): Int = s?.trim()?.toIntOrNull() ?: 0
}
