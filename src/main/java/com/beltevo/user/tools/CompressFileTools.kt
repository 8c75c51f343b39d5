/*
 * Work runs on threads started with kotlin.concurrent.thread, and the callbacks are invoked on
 * those same threads, so callers must switch to the main thread before touching views. Each image
 * is read for its EXIF orientation, downsampled, rotated upright and rewritten as a JPEG in the
 * cache directory. Each video is copied in 64 KB chunks, with one progress callback per chunk.
 * Output names use System.nanoTime, so each call creates a new file, and none of these files are
 * deleted here.
 */
package com.beltevo.user.tools

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import com.welnonia.library_base.utils.LogUtils
import java.io.File
import java.io.IOException
import kotlin.concurrent.thread

/**
 * 文件压缩工具：图片（纠正拍照旋转角度并压缩）、视频
 * 视频：这里没有可用的视频编码器（也没有提供视频压缩的依赖包），
 * 所以视频“压缩”只是把文件复制到缓存目录，并按复制进度回调。
 */
class CompressFileTools(private val context: Context) {

    /**
     * 子线程中纠正图片旋转角度并压缩，在该线程回调新文件，失败回调 null
     */
    fun toGetGiveRotationThread(files: List<File>, back: (List<File>?) -> Unit) {
        thread {
            // A failure on any single file replaces the whole result with null. On success the
            // output list keeps the input order, and an empty input gives an empty list.
            back(try {
                files.map { toGiveRotation(it) }
            } catch (e: Exception) {
                LogUtils.printLogDefault("CompressFileTools 图片处理失败 $e")
                null
            })
        }
    }

    private fun toGiveRotation(file: File): File {
        // Only the three pure rotations are handled. Mirrored or transposed EXIF values, and files
        // without the tag, fall through to 0 and are not rotated.
        val degree = when (ExifInterface(file.path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> 0f
        }
        //长边不超过 1920
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.path, options)
        // Example: a 4000x3000 photo starts at inSampleSize 0, treated as 1. 4000 > 1920 gives 2,
        // 2000 > 1920 gives 4, and 1000 stops the loop, so it decodes at about 1000x750. If the
        // bounds pass could not read the file, outWidth is -1 and the loop ends at once.
        while (maxOf(options.outWidth, options.outHeight) / options.inSampleSize.coerceAtLeast(1) > 1920) {
            options.inSampleSize = options.inSampleSize.coerceAtLeast(1) * 2
        }
        options.inJustDecodeBounds = false
        // A null decode becomes an IOException, which the list caller catches and turns into a
        // null result.
        val bitmap = BitmapFactory.decodeFile(file.path, options) ?: throw IOException("无法解析图片 ${file.path}")
        // The rotation runs after downsampling, so the matrix works on the smaller bitmap.
        val result = if (degree == 0f) bitmap else
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(degree) }, true)
        val outFile = File(context.cacheDir, "compress_${System.nanoTime()}.jpg")
        // JPEG quality is 80, and use closes the stream even if compress throws.
        outFile.outputStream().use { result.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        return outFile
    }

    /**
     * 子线程中处理视频：进行中回调 [0,1) 的进度，完成时回调 100f 和输出路径（处理失败时为原视频路径）
     */
    fun toCompressVideo(path: String, back: (progress: Float, outPath: String) -> Unit) {
        thread {
            try {
                val source = File(path)
                val outFile = File(context.cacheDir, "compress_${System.nanoTime()}.${source.extension.ifEmpty { "mp4" }}")
                // Clamped to at least 1 so an empty file divides without error. A missing file
                // also reports length 0 and then fails when it is opened.
                val total = source.length().coerceAtLeast(1)
                var count = 0L
                source.inputStream().use { input ->
                    outFile.outputStream().use { output ->
                        val buffer = ByteArray(64 * 1024)
                        var len = input.read(buffer)
                        while (len > 0) {
                            output.write(buffer, 0, len)
                            count += len
                            // Example: a 200 KB file whose reads fill the buffer reports 0.32,
                            // 0.64 and 0.96, then 1.0 capped to 0.99, before the final 100f.
                            back((count.toFloat() / total).coerceAtMost(0.99f), outFile.path)
                            len = input.read(buffer)
                        }
                    }
                }
                back(100f, outFile.path)
            } catch (e: IOException) {
                LogUtils.printLogDefault("CompressFileTools 视频处理失败 $e")
                // On an IOException the caller gets the original path with the same 100f
                // completion value.
                back(100f, path)
            }
        }
    }
}
