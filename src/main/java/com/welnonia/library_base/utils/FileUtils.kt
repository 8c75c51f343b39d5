/*
 * Works with files under the app's cache and files directories, always reaching the Context
 * through BaseApplication.getInstance(). It copies a picked Uri's content to a local file, creates
 * folders and empty files, saves a Bitmap as JPEG, and reads a remote file's size with an HTTP
 * HEAD request. Most failures come back as "", null or 0 instead of being thrown, but saveFile
 * lets write errors escape.
 */
package com.welnonia.library_base.utils

import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import android.provider.OpenableColumns
import com.welnonia.library_base.application.BaseApplication
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * 文件工具
 */
object FileUtils {

    /**
     * Uri转文件路径：content://的内容复制到缓存目录，失败返回""
     */
    fun getPathFromUri(uri: Uri): String {
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path ?: ""
        val context = BaseApplication.getInstance()
        return try {
            // The display name comes from the first row of the provider's answer. If the query
            // returns null or no rows, a timestamp name is used instead.
            val name = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(0) else null
            } ?: "file_${System.currentTimeMillis()}"
            // File(name).name keeps only the last path part, so the copy lands straight in
            // cacheDir. A later Uri with the same display name overwrites the earlier copy.
            val file = File(context.cacheDir, File(name).name)
            // If the provider gives no stream, the whole function returns "" here.
            val input = context.contentResolver.openInputStream(uri) ?: return ""
            input.use { file.outputStream().use { output -> it.copyTo(output) } }
            file.absolutePath
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 创建目录
     * @param isManual true：放在系统不会自动清理的目录（filesDir），false：缓存目录
     */
    fun createAFiles(name: String, isManual: Boolean = false): File? {
        val context = BaseApplication.getInstance()
        val dir = File(if (isManual) context.filesDir else context.cacheDir, name)
        // Returns the directory when it already exists or when mkdirs creates it; otherwise it
        // returns null.
        return if (dir.exists() || dir.mkdirs()) dir else null
    }

    /**
     * 创建缓存目录下的空文件，失败返回null
     * @param isDelete 是否先删除旧文件
     */
    fun createFiles(name: String, isDelete: Boolean = false): File? {
        return try {
            val file = File(BaseApplication.getInstance().cacheDir, name)
            // With isDelete, the old file is removed so createNewFile makes a new empty one.
            // Without it, an existing file is returned with its contents intact.
            if (isDelete && file.exists()) file.delete()
            if (file.exists() || file.createNewFile()) file else null
        } catch (e: IOException) {
            null
        }
    }

    /**
     * 图片保存到缓存目录（JPEG），返回全路径
     */
    fun saveFile(name: String, bitmap: Bitmap): String {
        val file = File(BaseApplication.getInstance().cacheDir, name)
        // Writes at quality 100 and overwrites any earlier file with the same name.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        return file.absolutePath
    }

    /**
     * 获取网络文件大小（子线程回调，失败为0）
     */
    fun getNetFileSize(url: String, back: (Long) -> Unit) {
        try {
            // HEAD asks only for headers, so the body is never downloaded. Each call builds its
            // own OkHttpClient.
            OkHttpClient().newCall(Request.Builder().url(url).head().build()).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    back(0L)
                }

                override fun onResponse(call: Call, response: Response) {
                    // A non-2xx status, or a Content-Length that is missing or not a number, gives
                    // 0. use closes the response after the callback returns.
                    response.use { back(if (it.isSuccessful) it.header("Content-Length")?.toLongOrNull() ?: 0L else 0L) }
                }
            })
        } catch (e: Exception) {
            // Catches errors thrown while the request is built, for example a malformed url making
            // Request.Builder.url throw. In that case back runs on the calling thread.
            back(0L)
        }
    }
}
