/*
 * Measures and empties the app's internal cache directory, and also the external one when external
 * storage is mounted, summing file sizes into a readable string.
 */
package com.welnonia.library_base.manager

import android.content.Context
import android.os.Environment
import java.io.File
import java.text.DecimalFormat

/**
 * 缓存管理：内部缓存目录和外部缓存目录
 */
object CacheDataManager {

    /**
     * 缓存大小
     */
    fun getTotalCacheSize(context: Context): String {
        var size = getFolderSize(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            size += getFolderSize(context.externalCacheDir)
        }
        return getFormatSize(size)
    }

    /**
     * 清除缓存
     */
    fun clearAllCache(context: Context) {
        // Deletes everything inside the cache directories but keeps the directories themselves.
        context.cacheDir?.listFiles()?.forEach { it.deleteRecursively() }
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            context.externalCacheDir?.listFiles()?.forEach { it.deleteRecursively() }
        }
    }

    private fun getFolderSize(dir: File?): Long {
        // Walks the tree recursively and adds up the length of every regular file; a null
        // directory counts as 0.
        return dir?.walkTopDown()?.filter { it.isFile }?.sumOf { it.length() } ?: 0L
    }

    private fun getFormatSize(size: Long): String {
        val format = DecimalFormat("0.00")
        val kb = size / 1024.0
        // Example: 1536 bytes gives kb = 1.5, which is below 1024, so the result is "1.50KB".
        // Anything under 1024 bytes becomes "0K".
        if (kb < 1) return "0K"
        val mb = kb / 1024
        if (mb < 1) return format.format(kb) + "KB"
        val gb = mb / 1024
        if (gb < 1) return format.format(mb) + "MB"
        return format.format(gb) + "GB"
    }
}
