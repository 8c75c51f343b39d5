/*
 * Converts an integer from 0 to 9999 into Chinese numerals and returns plain digits for anything
 * outside that range.
 */
package com.beltevo.user.tools

/**
 * 数字转中文（章节序号：1 -> 一，11 -> 十一，21 -> 二十一，100 -> 一百）
 */
object NumberToTextUtils {
    private val NUMBERS = arrayOf("零", "一", "二", "三", "四", "五", "六", "七", "八", "九")
    private val UNITS = arrayOf("", "十", "百", "千")

    fun intToChinese(n: Int): String {
        if (n !in 0..9999) return n.toString()
        // Teens drop the leading one, so 12 gives 十二 rather than 一十二.
        if (n in 10..19) return "十" + if (n == 10) "" else NUMBERS[n % 10]
        val digits = n.toString()
        val result = StringBuilder()
        digits.forEachIndexed { i, c ->
            val number = c - '0'
            if (number != 0) {
                result.append(NUMBERS[number]).append(UNITS[digits.length - 1 - i])
            } else if (!result.endsWith("零")) {
                // A run of zeros adds a single 零 and trailing ones are trimmed, so 1001 gives 一千零一
                // and 1000 gives 一千.
                result.append("零")
            }
        }
        // Zero needs its own case because trimming its lone 零 would leave an empty string.
        return if (n == 0) "零" else result.trimEnd('零').toString()
    }
}
