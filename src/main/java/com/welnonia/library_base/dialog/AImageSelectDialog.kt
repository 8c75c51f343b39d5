/*
 * Bottom sheet offering camera capture or a gallery pick, which reports one image's absolute path
 * to back and then closes. The camera path first creates an empty JPEG in the cache, gives it to
 * the camera as the output URI and keeps it in imageFile. The gallery path asks a picker for an
 * image and turns the returned URI into a path through FileUtils. Both requests are started on the
 * host activity with the request codes below, and onActivityResult tells them apart by code.
 */
package com.welnonia.library_base.dialog

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import com.welnonia.library_base.R
import com.welnonia.library_base.application.BaseApplication
import com.welnonia.library_base.base.BaseDialogFragment
import com.welnonia.library_base.utils.AToastHintUtils
import com.welnonia.library_base.utils.FileUtils
import java.io.File

/**
 * 去拍照，从相册选择的弹框，返回图片的全路径
 *  @param back 返回图片路径
 */
class AImageSelectDialog(private val back: (String) -> Unit) : BaseDialogFragment() {
    override fun getLayoutId() = R.layout.dialog_select_image_a

    //拍照获得的照片文件
    private var imageFile: File? = null
    /**
     * Must match the authority of a FileProvider declared for this package, or getUriForFile
     * throws.
     */
    val AUTHORITY = BaseApplication.getInstance().packageName+".fileprovider"
    private var mUri: Uri? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tv_phone).setOnClickListener { onTakePhoto() }
        requireView().findViewById<TextView>(R.id.tv_album).setOnClickListener { onAlbum() }
        requireView().findViewById<TextView>(R.id.tv_close).setOnClickListener { dismiss() }
    }

    private var mTailorPath: String = ""


    /** 去拍照 */
    private fun onTakePhoto() {
        // A millisecond timestamp in the name gives each tap its own file, and imageFile is
        // reassigned so the latest one is used.
        val filename = "picture_${System.currentTimeMillis()}.jpg"
        val path = "${requireContext().cacheDir?.absolutePath ?: ""}/app"
        val pathfile = File(path)
        if (!pathfile.exists()) {
            pathfile.mkdirs()
        }
        // Ready when the file already exists or createNewFile succeeds; a failed creation leaves
        // hasFile false or null and no camera is launched.
        val hasFile = if (File(path, filename).also { imageFile = it }.exists()) true else imageFile?.createNewFile()
        if (hasFile == true) {
            val photoFile = imageFile ?: return
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mUri = FileProvider.getUriForFile(requireContext(), AUTHORITY, photoFile)

            } else {
                mUri = Uri.fromFile(photoFile)
            }
            val photoIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // With EXTRA_OUTPUT the camera writes the full image into imageFile, so the result
            // Intent is not read for the photo.
            photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, mUri)
            requireActivity().startActivityForResult(photoIntent, REQUEST_TAKE_PHOTO)
        }
    }


    /** 去选择相册图片 */
    private fun onAlbum() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/jpg", "image/png", "image/jpeg"))
        requireActivity().startActivityForResult(intent, REQUEST_TAKE_ALBUM)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_TAKE_PHOTO -> {
                // A cancelled capture sends no callback and leaves the dialog open.
                if (resultCode == Activity.RESULT_OK) {
                    //拍照后的处理（返回图片的全路径）
                    back(imageFile?.absolutePath ?: "")
                    dismiss()
                }
            }
            REQUEST_TAKE_ALBUM -> {
                if (data == null) return
                //选择照片后的处理
                data.data?.also {
                    val path = FileUtils.getPathFromUri(it)
                    // A GIF is refused with a toast and the dialog stays open, e.g. a path ending
                    // in anim.gif never reaches back.
                    if (path.endsWith(".gif")) {
                        AToastHintUtils.showToast("不支持的文件类型")
                        return
                    }
                    back(path)
                    dismiss()
                }
            }
        }
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    companion object {
        const val REQUEST_TAKE_PHOTO = 700
        const val REQUEST_TAKE_ALBUM = 701
    }
}
