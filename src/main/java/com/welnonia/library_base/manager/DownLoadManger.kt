/*
 * Downloads one URL through Retrofit on the io scheduler and writes the response body to a
 * "Download" folder under the app cache directory. onDownLoadStart runs on the caller's thread
 * before the request. Network errors arrive on the main thread via observeOn. The file is written
 * on a new raw thread, which posts progress, success and error calls through a Handler.
 * stopDownload only disposes the Rx subscription, and onCleared only drops the listener, so
 * further posts find null and do nothing.
 */
package com.welnonia.library_base.manager

import android.content.Context
import android.os.Handler
import android.text.TextUtils

import com.welnonia.library_base.application.BaseApplication
import com.welnonia.library_base.network.APIObserver
import com.welnonia.library_base.network.BaseRetrofitService
import com.welnonia.library_base.network.RetrofitUtils
import com.welnonia.library_base.utils.AToastHintUtils
import com.welnonia.library_base.utils.LogUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

import okhttp3.ResponseBody

/**
 * @describe: 文件下载管理器
 */
class DownLoadManger(val context: Context, var listener: DownloadBackListener?) {

    companion object {
        const val TAG = "DownLoadManger"
    }

    /**
     * 下载进度和结果接口
     */
    interface DownloadBackListener {
        /**
         * 初始化下载
         * @param key 下载任务key
         */
        fun onDownLoadStart(key: String)

        /**
         *下载中...
         * @param key 下载任务key
         * @param progress 进度百分比
         */
        fun onDownLoadProgress(key: String, progress: Int)

        /**
         *下载成功
         * @param key 下载任务key
         * @param path 文件保存路径
         */
        fun onDownLoadSucceed(key: String, path: String)

        /**
         *下载失败
         * @param key 下载任务key
         * @param mag 错误信息
         */
        fun onDownLoadError(key: String, mag: String)

    }

    /**
     * 用于切换到主线程回调
     */
    private val mHandler: Handler = Handler()

    /*下载进行*/
    private var mUnderwayDownLoad: Disposable? = null

    /**
     * 通过http下载文件
     * @param path http地址下载路径
     * @param fileName String 文件名称
     */
    fun startDownLoad(key: String, path: String, fileName: String) {
        // An empty path shows a toast and returns without calling any listener method.
        when {
            TextUtils.isEmpty(path) -> {
                AToastHintUtils.showToast("url!")
                return
            }
            else -> {
            }
        }
        listener?.onDownLoadStart(key)//初始化下载
        val retrofit: BaseRetrofitService =
            RetrofitUtils.getRetrofit(isUseInterceptor = false).create(BaseRetrofitService::class.java)
        retrofit.httpDownLoadFile(path)
            .subscribeOn(Schedulers.io())//请求网络，请求加入到子线程中执行
            .observeOn(AndroidSchedulers.mainThread())//对返回的结果预处理在 UI线程中进行
            .subscribe(object : APIObserver<ResponseBody>() {
                // Keeps the subscription so stopDownload can dispose it.
                override fun onSubscribe(resultDispose: Disposable) {
                    mUnderwayDownLoad = resultDispose
                }

                // The observer runs on the main thread, so reading the body stream is moved onto
                // its own thread. The boolean result of startWriteFile is discarded here.
                override fun onNextResult(entity: ResponseBody) {
                    //文件写入本地的线程,方法最后有start()
                    Thread { startWriteFile(key, fileName, entity) }.start()
                }

                // Already on the main thread through observeOn, so no Handler post is needed.
                override fun onError(e: Throwable) {
                    listener?.onDownLoadError(key, "Retrofit -> ${e.message}")
                }
            })
    }

    /**
     * 主动阻断下载
     */
    fun stopDownload() {
        // Disposing stops only the Retrofit subscription. A write thread that has already started
        // keeps running to the end.
        if (mUnderwayDownLoad != null && !mUnderwayDownLoad!!.isDisposed) {
            mUnderwayDownLoad?.let {
                it.dispose()
            }
        }
    }

    /**
     * 文件写入本地
     * @param key
     * @param name 文件名称
     * @param body 数据源
     */
    private fun startWriteFile(key: String, name: String, body: ResponseBody): Boolean {
        val fileDirPath: String =
            (BaseApplication.instance.cacheDir?.absolutePath ?: "") + "/Download"
        val fileDir: File = File(fileDirPath)
        if (!fileDir.exists()) {
            fileDir.mkdirs()
        }
        val file = File(fileDirPath, name)
        // createNewFile returns false when the file exists. The value is only logged, and
        // FileOutputStream below overwrites the old content.
        var result = file.createNewFile()
        LogUtils.printLogDefault("$TAG $result")
        val buf: ByteArray = ByteArray(2048)
        var len: Int
        var fos: FileOutputStream? = null
        var kis: InputStream? = null
        try {
            kis = body.byteStream()
            val fileLength: Long = body.contentLength()
            fos = FileOutputStream(file)
            var updateProgress: Int = -1
            var count: Long = 0
            len = kis.read(buf)
            while (len != -1) {
                fos.write(buf, 0, len)
                count += len
                // Example: fileLength 10000 and count 2048 give 20.48, which truncates to 20.
                // Progress is posted only when this whole percent changes.
                val temProgress: Int = (count * 1.0f / fileLength * 100).toInt()
                if (updateProgress != temProgress) {
                    updateProgress = temProgress
                    // The lambda captures the variable itself, so it reports whatever
                    // updateProgress holds when the main thread runs it.
                    mHandler.post {
                        listener?.onDownLoadProgress(key, updateProgress)
                    }
                }
                len = kis.read(buf)
            }
            fos.flush()
            //下载成功回调
            mHandler.post {
                listener?.onDownLoadSucceed(key, "$fileDirPath/$name")
            }
            result = true
        } catch (e: Exception) {
            result = false
            e.printStackTrace()
            // Failures while closing the streams are also reported below, so a listener can
            // receive onDownLoadError after onDownLoadSucceed.
            mHandler.post { listener?.onDownLoadError(key, "Load -> ${e.message}") }
            LogUtils.printLogDefault("$TAG -write: ${e.message}")
        } finally {
            try {
                kis?.close()
            } catch (e: Exception) {
                mHandler.post { listener?.onDownLoadError(key, "Close_K -> ${e.message}") }
                LogUtils.printLogDefault("$TAG -kis: ${e.message}")
            }
            try {
                fos?.close()
            } catch (e: Exception) {
                mHandler.post { listener?.onDownLoadError(key, "Close_F -> ${e.message}") }
                LogUtils.printLogDefault("$TAG -fos: ${e.message}")
            }
        }
        return result
    }

    /**
     * 清除引用数据
     */
    fun onCleared() {
        // Pending Handler posts and a running write thread continue, but their listener calls
        // become no-ops.
        listener = null
    }

}
