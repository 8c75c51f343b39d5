package com.beltevo.user.ui.course.publish

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnonia.library_base.application.BaseApplication
import com.welnonia.library_base.base.BaseFragment
import com.welnonia.library_base.base.recycle.BindingRecycleAdapter
import com.welnonia.library_base.base.simple.SimpleFragmentActivity
import com.welnonia.library_base.canstant.loadRadiusFile
import com.welnonia.library_base.dialog.ALoadDialogFragment
import com.welnonia.library_base.entity.InformEntity
import com.welnonia.library_base.entity.SimpleClazzEntity
import com.welnonia.library_base.listener.ChangeTextWatcher
import com.welnonia.library_base.listener.ClickInformBack
import com.welnonia.library_base.manager.APermissionManager
import com.welnonia.library_base.utils.isUIVisibility
import com.beltevo.user.BR
import com.beltevo.user.R
import com.beltevo.user.databinding.FragmentPublishProductionBinding
import com.beltevo.user.dialog.CommonHintDialog
import com.beltevo.user.entity.PublishItemEntity
import com.beltevo.user.tools.CompressFileTools
import com.beltevo.user.tools.view.CameraActivity
import com.beltevo.user.tools.view.ViewImageFragment
import com.beltevo.user.tools.view.ViewImageInterface
import com.beltevo.user.ui.course.publish.PublishProductionVModel.Companion.PUBLISH_TYPE_ADD_IMAGE
import com.beltevo.user.ui.course.publish.PublishProductionVModel.Companion.PUBLISH_TYPE_ADD_VIDEO
import com.beltevo.user.ui.course.publish.PublishProductionVModel.Companion.PUBLISH_TYPE_EMPTY
import com.beltevo.user.ui.course.publish.PublishProductionVModel.Companion.PUBLISH_TYPE_IMAGE
import com.beltevo.user.ui.course.publish.PublishProductionVModel.Companion.PUBLISH_TYPE_VIDEO
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.io.File
import java.util.Collections
import java.util.concurrent.atomic.AtomicReference

/**
 * 发表作品：选择图片或视频，压缩、上传后发布
 */
class PublishProductionFragment : BaseFragment<PublishProductionVModel, FragmentPublishProductionBinding>(), ClickInformBack {

    companion object {
        /**
         * The bundle keys are read back in onInitViews. Request code 3001 identifies this screen's
         * result.
         */
        fun launch(activity: Activity, courseId: Int, chapterId: Int, lessonId: Int) {
            val bundle = Bundle()
            bundle.putInt("CourseID", courseId)
            bundle.putInt("ChapterID", chapterId)
            bundle.putInt("LessonID", lessonId)
            SimpleFragmentActivity.launch(activity, SimpleClazzEntity(PublishProductionFragment::class.java), bundle, 3001)
        }
    }

    /**
     * Without a JVM name, this property's getter would clash with the overridden getMViewModel()
     * function.
     */
    @get:JvmName("mViewModel")
    val mViewModel get() = getMViewModel()

    /**
     * Lazy, because requireContext() throws before the fragment is attached.
     */
    private val mCompressFileTools by lazy {
        CompressFileTools(requireContext())
    }

    private val mAdapter = BindingRecycleAdapter<PublishItemEntity>(BR.item_publish_entity, R.layout.item_publish)

    private val mLoadDialog by lazy { ALoadDialogFragment() }

    /**
     * 正在预压缩的视频路径
     */
    var mDisposePath = ""

    /**
     * 预压缩进度的转发（点击发布时预压缩还未完成）
     */
    var mDisposeCompressVideo: ((Float, String, String) -> Unit)? = null

    /**
     * 正在进行的压缩数量
     */
    var mDisposeCount = 0

    /**
     * 预压缩完成后的路径
     */
    var mDisposeCompressPath = ""

    override fun isNeedLogin(): Boolean = true

    override fun getMLayoutID(): Int = R.layout.fragment_publish_production

    override fun getMViewModel(): PublishProductionVModel {
        // ViewModelProvider(this) returns the same instance on each call for this fragment, so
        // every mViewModel read sees one model.
        return ViewModelProvider(this)[PublishProductionVModel::class.java]
    }

    override fun onInitViews() {
        super.onInitViews()
        mViewBinding.model = mViewModel
        mViewBinding.click = this
        setToolsBarTitle("发表作品")
        // Null arguments fall back to 0 ids.
        mViewModel.mCourseID = arguments?.getInt("CourseID") ?: 0
        mViewModel.mChapterID = arguments?.getInt("ChapterID") ?: 0
        mViewModel.mLessonID = arguments?.getInt("LessonID") ?: 0
        //输入框内容变化的监听
        requireView().findViewById<EditText>(R.id.edit_content).addTextChangedListener(object : ChangeTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each text change schedules the button and counter refresh as the "INPUT" job.
                toPutJob("INPUT", PublishProductionRefreshInputJob(this@PublishProductionFragment))
            }
        })
        val recycleView = requireView().findViewById<RecyclerView>(R.id.recycle_production)
        recycleView.layoutManager = GridLayoutManager(requireContext(), 3)
        recycleView.adapter = mAdapter
        // Add tiles show an icon and label. Media tiles show a thumbnail and a close button, plus
        // a play mark for video only.
        mAdapter.setBindHolder { itemView, _, item ->
            val isAdd = item.type == PUBLISH_TYPE_ADD_IMAGE || item.type == PUBLISH_TYPE_ADD_VIDEO
            itemView.findViewById<ImageView>(R.id.iv_add).visibility = isUIVisibility(isAdd)
            itemView.findViewById<TextView>(R.id.tv_add).visibility = isUIVisibility(isAdd)
            itemView.findViewById<TextView>(R.id.tv_add).text = if (item.type == PUBLISH_TYPE_ADD_IMAGE) "添加图片" else "添加视频"
            itemView.findViewById<ImageView>(R.id.iv_image).visibility = isUIVisibility(!isAdd)
            itemView.findViewById<ImageView>(R.id.iv_close).visibility = isUIVisibility(!isAdd)
            itemView.findViewById<ImageView>(R.id.iv_play).visibility = isUIVisibility(item.type == PUBLISH_TYPE_VIDEO)
            if (!isAdd) itemView.findViewById<ImageView>(R.id.iv_image).loadRadiusFile(File(item.filePath))
            itemView.findViewById<ImageView>(R.id.iv_close).setOnClickListener { toRemove(item) }
        }
        mAdapter.setMListClick {
            when (it.type) {
                PUBLISH_TYPE_ADD_IMAGE -> toCamera(CameraActivity.TYPE_IMAGE)
                PUBLISH_TYPE_ADD_VIDEO -> toCamera(CameraActivity.TYPE_VIDEO)
                else -> ViewImageFragment.launch(requireContext(), it.filePath,
                    ArrayList<ViewImageInterface>(mViewModel.mPathList.filter { item -> item.type == PUBLISH_TYPE_IMAGE || item.type == PUBLISH_TYPE_VIDEO }), true)
            }
        }
        //拖动图片排序
        CustomItemTouchHelper.instance().initOnMove { _, viewHolder, target ->
            val from = viewHolder.adapterPosition
            val to = target.adapterPosition
            val list = mViewModel.mPathList
            // Only image-to-image moves are accepted, so add tiles never move.
            if (list[from].type != PUBLISH_TYPE_IMAGE || list[to].type != PUBLISH_TYPE_IMAGE) return@initOnMove false
            // Both lists are swapped because adapter positions index mPathList too; they must stay
            // in the same order.
            Collections.swap(list, from, to)
            Collections.swap(mAdapter.getDataList(), from, to)
            mAdapter.notifyItemMoved(from, to)
            true
        }.bindRecycle(recycleView)
        refreshList()
    }

    /**
     * 刷新列表：按已选内容补上添加按钮，并刷新发布按钮
     */
    private fun refreshList() {
        val list = mViewModel.mPathList
        // Add tiles are rebuilt on every change. An empty list gets both, images get add-image
        // only below 9, and a video gets none.
        list.removeAll { it.type == PUBLISH_TYPE_ADD_IMAGE || it.type == PUBLISH_TYPE_ADD_VIDEO }
        when (mViewModel.toGetProductionType()) {
            PUBLISH_TYPE_EMPTY -> {
                list.add(PublishItemEntity(PUBLISH_TYPE_ADD_IMAGE, ""))
                list.add(PublishItemEntity(PUBLISH_TYPE_ADD_VIDEO, ""))
            }
            PUBLISH_TYPE_IMAGE -> if (mViewModel.getCurrentImageSize() < 9) list.add(PublishItemEntity(PUBLISH_TYPE_ADD_IMAGE, ""))
        }
        mAdapter.refreshList(list)
        requireView().findViewById<Button>(R.id.btn_publish).isEnabled = mViewModel.checkIsToPush()
    }

    private fun toRemove(item: PublishItemEntity) {
        mViewModel.mPathList.remove(item)
        if (item.type == PUBLISH_TYPE_VIDEO) {
            //丢弃旧视频的压缩结果
            mDisposePath = ""
            mDisposeCompressPath = ""
        }
        refreshList()
    }

    /**
     * 拍照、录像或相册
     */
    private fun toCamera(type: Int) {
        requestAPermissions(
            arrayOf(
                "android.permission.CAMERA",
                "android.permission.RECORD_AUDIO",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"
            )
        ) { code, list ->
            if (code == 1) {
                // Images are limited to the remaining slots of 9, e.g. 4 chosen -> 5. A video is
                // always 1.
                val size = if (type == CameraActivity.TYPE_IMAGE) 9 - mViewModel.getCurrentImageSize() else 1
                CameraActivity.launch(requireActivity(), type, size)
            } else {
                // On denial, the dialog names the denied permissions and offers the settings page.
                CommonHintDialog.instance()
                    .setTitle("")
                    .setContent(APermissionManager.getPermissionName(list))
                    .setConfirmText("去设置")
                    .setCancelText("关闭")
                    .setConfirmBack(PublishProductionOpenSettingsBack(this))
                    .show(childFragmentManager, "")
            }
        }
    }

    /**
     * 选好视频后先在后台压缩
     */
    private fun toCompressVideo(videoPath: String) {
        // The path is recorded before starting so PreCompressBack can tell whether its result is
        // still current.
        mDisposePath = videoPath
        // Reset so a publish cannot pick up the previous video's output.
        mDisposeCompressPath = ""
        mDisposeCount++
        mViewModel.mVideoTime = System.currentTimeMillis()
        val oldTime = System.currentTimeMillis()
        mCompressFileTools.toCompressVideo(videoPath, PublishProductionPreCompressBack(videoPath, this, oldTime))
    }

    /**
     * 显示或更新进度框
     */
    fun refreshProgress(text: String) {
        // showNow commits at once, so isAdded is already true on the next call and the dialog is
        // never added twice.
        if (!mLoadDialog.isAdded) mLoadDialog.showNow(childFragmentManager, "")
        mLoadDialog.setLoadText(text)
    }

    private fun dismissProgress() {
        if (mLoadDialog.isAdded) mLoadDialog.dismiss()
    }

    override fun onValidClick(v: View) {
        // Ignores every click but publish, and any click while the form cannot be published.
        if (v.id != R.id.btn_publish || !mViewModel.checkIsToPush()) return
        when (mViewModel.toGetProductionType()) {
            // Prepared image files are handed to the main thread for upload.
            PUBLISH_TYPE_IMAGE -> mCompressFileTools.toGetGiveRotationThread(mViewModel.toGetRealImage()) { files ->
                MainScope().launch(block = PublishProductionPutImagesBlock(files, this))
            }
            PUBLISH_TYPE_VIDEO -> {
                // One flag per publish tap, shared with the progress callback so its log line
                // appears once.
                val isLog = AtomicReference<Boolean?>(false)
                val video = mViewModel.toGetRealVideo()
                // Order matters: a finished pre-compression is used before a running one is
                // awaited. Any other video is compressed from scratch.
                when {
                    //预压缩已完成：直接上传
                    video == mDisposePath && mDisposeCompressPath.isNotEmpty() -> {
                        refreshProgress("上传中...")
                        mViewModel.httpPutVideo(mDisposeCompressPath)
                    }
                    //预压缩还在进行：接着等它
                    video == mDisposePath && mDisposeCount > 0 -> {
                        // Shows 0% until PreCompressBack forwards the next tick through
                        // mDisposeCompressVideo.
                        refreshProgress("压缩中...0%")
                        mDisposeCompressVideo = PublishProductionContinueCompressBack(isLog, this)
                    }
                    else -> mCompressFileTools.toCompressVideo(video, PublishProductionCompressAndPutBack(isLog, this, System.currentTimeMillis()))
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the camera result 752 is handled here, so the settings return 202 falls through.
        if (requestCode != 752 || resultCode != Activity.RESULT_OK || data == null) return
        val path = data.getStringExtra("path") ?: return
        when (data.getIntExtra("type", -1)) {
            // Paths arrive comma-separated and empty pieces are dropped. Adding stops at 9 images,
            // e.g. 7 existing + 4 returned -> 2 added.
            CameraActivity.PATH_TYPE_IMAGE, CameraActivity.PATH_TYPE_IMAGES -> path.split(",").filter { it.isNotEmpty() }.forEach {
                if (mViewModel.getCurrentImageSize() < 9) mViewModel.mPathList.add(PublishItemEntity(PUBLISH_TYPE_IMAGE, it))
            }
            CameraActivity.PATH_TYPE_VIDEO, CameraActivity.PATH_TYPE_VIDEOS -> if (path.isNotEmpty()) {
                // A video replaces everything, since the list then holds one video only.
                mViewModel.mPathList.clear()
                mViewModel.mPathList.add(PublishItemEntity(PUBLISH_TYPE_VIDEO, path))
                // Compression starts right away, so it may be done before publish is tapped.
                toCompressVideo(path)
            }
        }
        // Rebuilds the add tiles and the publish button after any result.
        refreshList()
    }

    override fun onVModelInform(entity: InformEntity) {
        super.onVModelInform(entity)
        when (entity.key) {
            "PutImage", "PutVideo" -> {
                // Both uploads end in the same publishing call, with worksType 0 for images and 1
                // for video.
                val isImage = entity.key == "PutImage"
                val map = hashMapOf<String, Any>(
                    "courseId" to mViewModel.mCourseID,
                    "chapterId" to mViewModel.mChapterID,
                    "sectionId" to mViewModel.mLessonID,
                    "content" to mViewModel.mEditContent,
                    "worksType" to if (isImage) 0 else 1,
                    "worksUrl" to entity.value
                )
                mViewModel.mImageEntity?.let {
                    // For images, the cover is the uploaded URL; for video, it is the cover value.
                    // These fields are skipped when mImageEntity is null.
                    map["cover"] = if (isImage) it.urlStr else it.cover
                    map["width"] = it.width
                    map["height"] = it.height
                }
                mViewModel.httpPutPublishing(map)
            }
            "Succeed" -> {
                // On success, the dialog closes, the work list is told to refresh, and RESULT_OK
                // returns to the 3001 launcher.
                dismissProgress()
                BaseApplication.toSendInform("INFORM_REFRESH_LISTWork")
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            }
            "PutWorkError" -> dismissProgress()
        }
    }
}
