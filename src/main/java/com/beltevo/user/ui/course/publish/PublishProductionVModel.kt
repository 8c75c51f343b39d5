/*
 * Holds the state of a work-publishing screen: course, chapter and lesson IDs, the typed text, and
 * one list that mixes add-button entries with picked images or a video. The query methods scan
 * that list to tell what media is present and whether publishing is allowed. The upload methods
 * send images or a video and report back through toInform keys (PutImage, PutVideo, Succeed,
 * PutWorkError), keeping the returned entity in mImageEntity.
 */
package com.beltevo.user.ui.course.publish

import android.text.TextUtils
import com.welnonia.library_base.base.BaseViewModel
import com.welnonia.library_base.entity.BaseTEntity
import com.welnonia.library_base.network.LiveAPIObserver
import com.welnonia.library_base.utils.LogUtils
import com.beltevo.user.entity.PublishItemEntity
import com.beltevo.user.entity.PutWorksEntity
import com.beltevo.user.net.APPModel
import java.io.File
import java.util.ArrayList
import java.util.HashMap

/**
 * Describe:    发布作品
 */
class PublishProductionVModel : BaseViewModel() {
    /**
     * 课程ID
     */
    var mCourseID = 0

    /**
     * 章ID
     */
    var mChapterID = 0

    /**
     * 节ID
     */
    var mLessonID = 0

    /**
     * 输入内容
     */
    var mEditContent = ""

    /**
     * 初始布局，只有图片和视频的添加按钮
     */
    val mPathList: ArrayList<PublishItemEntity> by lazy {
        // Starts with only the two add-button entries; the scans below count just IMAGE and VIDEO
        // entries, so these buttons never count as media.
        val result = arrayListOf<PublishItemEntity>()
        result.add(PublishItemEntity(PUBLISH_TYPE_ADD_IMAGE, ""))
        result.add(PublishItemEntity(PUBLISH_TYPE_ADD_VIDEO, ""))
        result
    }

    /**
     * 请求输出结果
     */
    var mImageEntity: PutWorksEntity? = null

    /**
     * 开始处理视频时的时间戳，用于统计总耗时
     */
    var mVideoTime = 0L

    /**
     * 是否可以发布作品
     */
    fun checkIsToPush(): Boolean = -1 != toGetProductionType() && !TextUtils.isEmpty(mEditContent)

    /**
     * 发布作品
     */
    fun httpPutPublishing(map: HashMap<String, Any>) {
        // Success and failure each post one key; on failure the base observer's error handling
        // runs first.
        APPModel.httpPutPublishing(map).observe(mLifecycle, object : LiveAPIObserver<BaseTEntity<Any>>(this) {
            override fun onNext(entity: BaseTEntity<Any>) {
                toInform("Succeed")
            }

            override fun onError(entity: BaseTEntity<Any>, isShowError: Boolean) {
                super.onError(entity, isShowError)
                toInform("PutWorkError")
            }
        })
    }

    fun httpPutImage(list: List<File>) {
        APPModel.httpPutImage(list).observe(mLifecycle, object : LiveAPIObserver<BaseTEntity<*>>() {
            override fun onNext(entity: BaseTEntity<*>) {
                // A null payload sends no notice at all; an empty list still sends PutImage with
                // an empty string and leaves mImageEntity as it was.
                val data = entity.data as MutableList<PutWorksEntity>?
                if (null != data) {
                    if (data.isNotEmpty()) {
                        // Only the first returned entity is kept, whatever the number of uploaded
                        // images.
                        mImageEntity = data[0]
                    }
                    // Joins the returned URLs with commas, e.g. a and b give a,b; a comma is added
                    // only once something has been written, so an empty first URL leaves no
                    // leading comma.
                    val temp = StringBuffer("")
                    for (item in data) {
                        if (!TextUtils.isEmpty(temp)) {
                            temp.append(",")
                        }
                        temp.append(item.urlStr)
                    }
                    toInform("PutImage", temp.toString())
                }
            }

            override fun onError(entity: BaseTEntity<Any>, isShowError: Boolean) {
                super.onError(entity, isShowError)
                toInform("PutWorkError")
            }
        })
    }

    fun httpPutVideo(path: String) {
        val file = File(path)
        LogUtils.printLogDefault("视频大小 " + file.length())
        // uploadTime times the upload call alone, while mVideoTime, set outside this method, marks
        // the start of the whole video handling for the total in the log.
        val uploadTime = System.currentTimeMillis()
        APPModel.httpPutVideo(file).observe(mLifecycle, object : LiveAPIObserver<BaseTEntity<PutWorksEntity>>() {
            override fun onNext(entity: BaseTEntity<PutWorksEntity>) {
                LogUtils.printLogDefault("总时间 ${System.currentTimeMillis() - mVideoTime} 视频上传时间 : ${(System.currentTimeMillis() - uploadTime)}")
                val data = entity.data
                if (null != data) {
                    mImageEntity = data
                    // The whole entity replaces mImageEntity, but only its video field is passed
                    // on.
                    toInform("PutVideo", data.video)
                }
            }

            override fun onError(entity: BaseTEntity<Any>, isShowError: Boolean) {
                super.onError(entity, isShowError)
                toInform("PutWorkError")
            }
        })
    }

    /**
     * 获取真实图片
     */
    fun toGetRealImage(): MutableList<File> {
        // Keeps list order and skips add-button entries.
        val result = arrayListOf<File>()
        for (item in mPathList) {
            if (item.type == PUBLISH_TYPE_IMAGE) {
                result.add(File(item.filePath))
            }
        }
        return result
    }

    /**
     * 获取真实视频
     */
    fun toGetRealVideo(): String {
        // With several video entries the last one's path wins; with none the result is an empty
        // string.
        var result = ""
        for (item in mPathList) {
            if (item.type == PUBLISH_TYPE_VIDEO) {
                result = item.filePath
            }
        }
        return result
    }

    /**
     * 是否有图片或者视频，无 -1
     */
    fun toGetProductionType(): Int {
        // The result follows the last media entry in list order: [ADD_IMAGE, IMAGE, VIDEO] gives
        // VIDEO, [VIDEO, IMAGE] gives IMAGE, and only add buttons leave EMPTY (-1), the value
        // checkIsToPush tests for.
        var result = PUBLISH_TYPE_EMPTY
        for (item in mPathList) {
            if (item.type == PUBLISH_TYPE_IMAGE) {
                result = PUBLISH_TYPE_IMAGE
                continue
            }
            if (item.type == PUBLISH_TYPE_VIDEO) {
                result = PUBLISH_TYPE_VIDEO
            }
        }
        return result
    }

    /**
     * 获取当前图片数量
     */
    fun getCurrentImageSize(): Int {
        // Counts picked images only, e.g. three images plus the two buttons give 3.
        var result = 0
        for (item in mPathList) {
            if (item.type == PUBLISH_TYPE_IMAGE) {
                result++
            }
        }
        return result
    }

    /**
     * Add-button types (0, 1) are kept apart from media types (1001, 1002) so list scans can tell
     * a button from a picked file.
     */
    companion object {
        /**
         * 数据类型 无图片或者视频
         */
        const val PUBLISH_TYPE_EMPTY = -1

        /**
         * 数据类型 图片添加按钮
         */
        const val PUBLISH_TYPE_ADD_IMAGE = 0

        /**
         * 数据类型 图片
         */
        const val PUBLISH_TYPE_IMAGE = 1001

        /**
         * 数据类型 视频添加按钮
         */
        const val PUBLISH_TYPE_ADD_VIDEO = 1

        /**
         * 数据类型 视频
         */
        const val PUBLISH_TYPE_VIDEO = 1002
    }
}
