/*
 * Lets the user take a photo or record a short video, or pick existing media from the gallery, and
 * hands the chosen path back to the launching activity as a result. launch passes "type" and
 * "size" extras, which onInitViews reads to set the camera mode and the capture button, and only a
 * granted camera permission leads to initCamera attaching the camera listener. CaptureButton
 * events start and stop capture, the camera listener then saves or keeps the output, and
 * changeState switches between live preview and review. Confirming a capture and returning from
 * the gallery picker both end in onConfirmFile. mShortTimeError and mVideoFile are shared between
 * the button callbacks and the listener, so recordStart sets them before the recording-end
 * callback reads them.
 */
package com.beltevo.user.tools.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.welnonia.library_base.base.BaseActivity
import com.welnonia.library_base.base.SimViewModel
import com.welnonia.library_base.listener.ClickInformBack
import com.welnonia.library_base.manager.APermissionManager
import com.welnonia.library_base.utils.AToastHintUtils
import com.welnonia.library_base.utils.DensityUtil
import com.welnonia.library_base.utils.FileUtils
import com.welnonia.library_base.utils.LogUtils
import com.welnonia.library_base.utils.SPUtils
import com.welnonia.library_base.utils.isUIVisibility
import com.welnonia.library_base.view.CaptureButton
import com.welnonia.library_base.view.CaptureListener
import com.beltevo.user.R
import com.beltevo.user.application.AppApplication
import com.beltevo.user.databinding.ActivityCameraBinding
import com.beltevo.user.dialog.CommonHintDialog
import com.beltevo.user.utils.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Engine
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Mode
import com.zhihu.matisse.Matisse
import kotlinx.android.synthetic.main.activity_camera.*
import java.io.File

class CameraActivity : BaseActivity<SimViewModel, ActivityCameraBinding>(), ClickInformBack, CaptureListener {
    companion object {
        /**
         * Request modes passed in through launch; anything other than TYPE_IMAGE is handled as
         * video throughout.
         */
        const val TYPE_IMAGE = 1001//图片
        const val TYPE_VIDEO = 1002//视频

        /**
         * Values written to the result's "type" extra: IMAGE and VIDEO for one captured file,
         * IMAGES and VIDEOS for a comma-joined gallery selection.
         */
        const val PATH_TYPE_IMAGE = 0
        const val PATH_TYPE_VIDEO = 1
        const val PATH_TYPE_IMAGES = 2
        const val PATH_TYPE_VIDEOS = 3
        /**
         * size is the most images the gallery picker may return in image mode; in video mode the
         * picker is always limited to 1. code is the request code the caller will receive back in
         * its own onActivityResult.
         */
        fun launch(
            activity: Activity,
            type: Int = TYPE_VIDEO, size: Int,
            code: Int = 752
        ) {
            val intent = Intent(activity, CameraActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("size", size)
            activity.startActivityForResult(intent, code)
        }
    }

    /**
     * Handed to CaptureButton as its maximum and minimum recording durations; recordings shorter
     * than the minimum come back through recordShort.
     */
    private val maxVideoTime = 15500
    private val minVideoTime = 1500

    init {
        setUseToolBar(false)
        setUseCustomDensity(false)
    }

    override fun getMAViewModel(): SimViewModel = ViewModelProvider(this).get(SimViewModel::class.java)
    override fun getLayoutId(): Int = R.layout.activity_camera
    override fun onInitViews() {
        // Missing extras keep the field defaults, image mode and a size of 9.
        mType = intent.getIntExtra("type", mType)
        mSize = intent.getIntExtra("size", mSize)
        getMAViewBinding().click = this
        var viewStateBar = getViewStateBar()
        viewStateBar?.visibility = View.GONE
        camera.mode = if (mType == TYPE_IMAGE) Mode.PICTURE else Mode.VIDEO
        // type 1 means granted and attaches the camera listener; otherwise a dialog offers to open
        // settings. Without the listener, no picture or recording result is ever processed.
        requestAPermissions(arrayOf(Manifest.permission.CAMERA)) { type, permission ->
            if (type == 1) {
                initCamera()
            } else {
                CommonHintDialog.instance()
                    .setTitle("")
                    .setContent(APermissionManager.getPermissionName(permission))
                    .setConfirmText("去设置")
                    .setCancelText("关闭")
                    .setConfirmBack(CameraActivityOpenSettingsBack(this))
                    .show(supportFragmentManager, "")
            }
        }
        // Background music is paused for the camera and restarted in onDestroy only when the
        // SP_KEY_VOICE preference is true.
        AppApplication.onMusicStop()
        // The 75 dp button size is converted to pixels before the button is added to fl_camera.
        mCameraButton = CaptureButton(this, DensityUtil.dip2px(75F))
        fl_camera.addView(mCameraButton)
        mCameraButton?.setButtonFeatures(if (mType == TYPE_IMAGE) CaptureButton.BUTTON_STATE_ONLY_CAPTURE else CaptureButton.BUTTON_STATE_ONLY_RECORDER)
        mCameraButton?.setDuration(maxVideoTime)
        mCameraButton?.setMinDuration(minVideoTime)
        mCameraButton?.setCaptureLisenter(this)
        tv_dt_hint.text = if (mType == TYPE_IMAGE) "单击拍照" else "长按拍视频"
        initImage()
    }

    private var mCameraButton: CaptureButton? = null
    /**
     * Queries MediaStore for the most recently modified JPEG or PNG image, or MP4 or MPEG video,
     * and loads it into iv_photo. With no match the path is null, and any exception is only
     * printed.
     */
    private fun initImage() {
        try {
            val uri: Uri
            val cursor: Cursor?
            if (mType == TYPE_IMAGE) {
                uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                cursor = contentResolver.query(
                    uri,
                    null,
                    MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + " =? ",
                    arrayOf("image/jpeg", "image/png")
                    , MediaStore.Images.Media.DATE_MODIFIED + " desc"
                )
            } else {
                uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                cursor = contentResolver.query(
                    uri,
                    null,
                    MediaStore.Video.Media.MIME_TYPE + "=? or " + MediaStore.Video.Media.MIME_TYPE + " =? ",
                    arrayOf("video/mp4", "video/mpeg")
                    , MediaStore.Video.Media.DATE_MODIFIED + " desc"
                )
            }
            cursor ?: return
            // Images.Media.DATA also works for the video table because both inherit the same data
            // column from MediaColumns.
            val path = if (cursor.moveToFirst()) cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)) else null
            cursor.close()
            Glide.with(this).load(path).into(findViewById<ImageView>(R.id.iv_photo))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private var mCameraorientation = 0
    private var mShortTimeError = false

    private fun initCamera() {
        camera.setEngine(Engine.CAMERA2)
        camera.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result: PictureResult) {
                super.onPictureTaken(result)
                disposeImage(result)
            }


            override fun onVideoRecordingEnd() {
                super.onVideoRecordingEnd()
                // A short or failed recording sets mShortTimeError, so the partial file is deleted
                // rather than passed on to the "Video" job.
                if (mShortTimeError) {
                    clearFile()
                } else {
                    toPutJob("Video", CameraActivityRecordingEndJob(this@CameraActivity))
                }
                LogUtils.printLogDefault("录制完成:路径为 - " + mVideoFile?.absolutePath)
                LogUtils.printLogDefault("Camera_TEST", "onVideoRecordingEnd  $mShortTimeError  ${mVideoFile == null}  ${mVideoFile?.length()}")
            }

            // Kept for disposeImage, which rotates pictures based on the last reported
            // orientation.
            override fun onOrientationChanged(orientation: Int) {
                super.onOrientationChanged(orientation)
                mCameraorientation = orientation
            }

            override fun onCameraError(exception: CameraException) {
                super.onCameraError(exception)
                LogUtils.printLogDefault("Camera_TEST", "onCameraError")
            }
        })
    }

    private var mVideoFile: File? = null
    fun clearFile() {
        mVideoFile?.delete()
        mVideoFile = null
    }

    private var mImagePath = ""
    private var mType = TYPE_IMAGE
    private var mSize: Int = 9
    /**
     * Decodes the JPEG bytes and rotates landscape bitmaps unless orientation is 270. At 90 they
     * turn 180°, otherwise 90°; for example, a 4000x3000 bitmap at orientation 0 becomes
     * 3000x4000. The result is saved as picture<millis>.jpg and its returned path is kept in
     * mImagePath for confirm and cancel.
     */
    fun disposeImage(result: PictureResult) {

        val bytes = result.data
        var bitmap: Bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        if (bitmap.width > bitmap.height && mCameraorientation != 270) {
            val matrix = Matrix()
            if (mCameraorientation == 90) {
                matrix.postRotate(180F)
            } else {
                matrix.postRotate(90F)
            }
            var rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            // createBitmap with a rotation matrix gives a new bitmap, so the original can be
            // recycled here, and the rotated one is recycled after saving.
            bitmap.recycle()
            bitmap = rotatedBitmap
        }
        val path = "picture${System.currentTimeMillis()}.jpg"
        mImagePath = FileUtils.saveFile(path, bitmap)
        bitmap.recycle()
        // Without iv_image the file is still saved, but the review screen is never shown.
        findViewById<ImageView>(R.id.iv_image) ?: return
        try {
            // The Glide load and the switch to review are queued with post onto iv_image's message
            // queue; memory and disk caches are skipped so the load reads the newly saved file.
            findViewById<ImageView>(R.id.iv_image).post {
                Glide.with(this).load(mImagePath).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(findViewById<ImageView>(R.id.iv_image))
                changeState(true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * isView true hides the camera controls and shows the review group. It shrinks the camera to 1
     * pixel high rather than hiding it, and type picks the image view or the video frame. The
     * video fragment is muted every time; it plays mVideoFile only when reviewing a video and is
     * paused otherwise, including on cancel, which uses the default image type.
     */
    internal fun changeState(isView: Boolean, type: Int = PATH_TYPE_IMAGE) {
        group_view.visibility = if (isView) View.VISIBLE else View.GONE
        group_camera.visibility = if (!isView) View.VISIBLE else View.GONE
        camera.layoutParams.height = if (isView) 1 else ViewGroup.LayoutParams.MATCH_PARENT
        camera.requestLayout()
        iv_image.visibility = isView.and(type == PATH_TYPE_IMAGE).isUIVisibility()
        fl_video.visibility = isView.and(type == PATH_TYPE_VIDEO).isUIVisibility()
        (supportFragmentManager.findFragmentById(R.id.fragment_video) as? VideoFragment)?.goneVoice()
        if (isView && type == PATH_TYPE_VIDEO && supportFragmentManager.findFragmentById(R.id.fragment_video) is VideoFragment) {
            (supportFragmentManager.findFragmentById(R.id.fragment_video) as VideoFragment).play(mVideoFile?.absolutePath ?: "")
        } else {
            (supportFragmentManager.findFragmentById(R.id.fragment_video) as? VideoFragment)?.onPause()
        }
    }

    override fun onValidClick(v: View) {
        when (v.id) {
            R.id.iv_change -> camera.facing = if (camera.facing == Facing.BACK) Facing.FRONT else Facing.BACK
            // Image mode allows up to mSize picks; video mode allows one.
            R.id.tv_photo, R.id.ll_photo -> ImageUtils.toSelectImage(this, if (mType == TYPE_IMAGE) mSize else 1, mType == TYPE_IMAGE)
            // In video mode with no recorded file, an empty path is returned.
            R.id.iv_confirm -> {
                if (mType == TYPE_IMAGE) {
                    onConfirmFile(PATH_TYPE_IMAGE, mImagePath)
                } else {
                    onConfirmFile(PATH_TYPE_VIDEO, mVideoFile?.absolutePath ?: "")
                }
            }
            // Deletes the captured file before returning to live preview, so a discarded capture
            // is not left on disk.
            R.id.iv_cancel -> {
                if (mType == TYPE_IMAGE) {
                    val file = File(mImagePath)
                    file.delete()
                } else {
                    clearFile()
                }
                changeState(false)
            }

            R.id.tv_back -> finish()
        }
    }

    /**
     * Every result goes through here with RESULT_OK and the "type" and "path" extras, then the
     * activity finishes.
     */
    private fun onConfirmFile(type: Int, path: String) {
        val intent = Intent()
        intent.putExtra("type", type)
        intent.putExtra("path", path)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }


    /**
     * Opening on resume and closing on pause frees the camera while the activity is in the
     * background, such as during the gallery picker.
     */
    override fun onResume() {
        super.onResume()
        camera.open()
    }

    override fun onPause() {
        super.onPause()
        camera.close()
    }

    override fun onDestroy() {
        super.onDestroy()
        camera.close()
        val sp = SPUtils.getSp("SP_KEY_VOICE", true)
        if (sp == true) {
            AppApplication.onMusicStart()
        }
    }


    private var mStartTime = 0L
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Selected paths are joined with commas, for example [a.jpg, b.jpg] becomes "a.jpg,b.jpg";
        // the isEmpty check keeps a comma off the front. An empty selection still returns
        // RESULT_OK with an empty path.
        if (requestCode == ImageUtils.DEFAULT_SELECT_CODE && resultCode == Activity.RESULT_OK) {
            val stringBuilder = StringBuilder("")
            val obtainPathResult = Matisse.obtainPathResult(data)
            obtainPathResult?.forEach {
                if (!TextUtils.isEmpty(stringBuilder)) {
                    stringBuilder.append(",")
                }
                stringBuilder.append(it)
            }
            onConfirmFile(if (mType == TYPE_IMAGE) PATH_TYPE_IMAGES else PATH_TYPE_VIDEOS
                , stringBuilder.toString())
        }
    }

    /**
     * mStartTime is used only to log the measured length; handling of the file happens in
     * onVideoRecordingEnd.
     */
    override fun recordEnd(time: Long) {
        camera.stopVideo()
        val length = System.currentTimeMillis() - mStartTime
        LogUtils.printLogDefault("Camera_TEST", "本次录制时长： $length")
    }

    /**
     * The flag is set before stopVideo so the recording-end callback discards the file.
     */
    override fun recordError() {
        mShortTimeError = true
        camera.stopVideo()
        AToastHintUtils.showToast("遇到错误了")
    }

    /**
     * Ignored unless the camera is in picture mode, and likewise recordStart does nothing to the
     * camera outside video mode.
     */
    override fun takePictures() {
        if (camera.mode == Mode.PICTURE) {
            camera.takePicture()
        }
    }

    override fun recordShort(time: Long) {
        mShortTimeError = true
        camera.stopVideo()
        AToastHintUtils.showToast("录制时间太短了")
    }

    /**
     * Clears the error flag from any earlier attempt. Every recording uses the same fixed file
     * name, and if that file cannot be created, only a toast is shown.
     */
    override fun recordStart() {
        mShortTimeError = false
        if (camera.mode == Mode.VIDEO) {
            LogUtils.printLogDefault("Camera_TEST", "recordStart")
            mVideoFile = FileUtils.createFiles("video_" + "video" + ".mp4", isDelete = true)
            if (mVideoFile != null) {
                camera.takeVideoSnapshot(mVideoFile!!)
            } else {
                AToastHintUtils.showToast("创建文件失败!")
            }
        }
        mStartTime = System.currentTimeMillis()
    }

    override fun recordZoom(zoom: Float) {

    }

}
