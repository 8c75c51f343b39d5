/*
 * Lists a course's extension PDFs in a two-column grid and opens the chosen one in
 * ExtendDisplayActivity, downloading it first when needed. onInitViews asks MyExtendVModel for the
 * list by the "courseId" extra and refreshes the adapter on each mExtendList value. On tap, the
 * URL's last path segment names the file under getPdfDir. A shared-preferences entry keyed by the
 * remote URL, together with the file being present, decides whether to open the file at once or to
 * offer a download that writes the bytes, stores the entry and then opens it.
 */
package com.beltevo.user.ui.course.extend

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.welnonia.library_base.base.BaseActivity
import com.welnonia.library_base.base.recycle.BindingRecycleAdapter
import com.beltevo.user.BR
import com.beltevo.user.R
import com.beltevo.user.databinding.FragmentMyExtendBinding
import com.beltevo.user.dialog.CommonHintDialog
import com.beltevo.user.entity.ExtendItemEntity
import com.beltevo.user.net.APPModel
import com.welnonia.library_base.utils.AToastHintUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.android.synthetic.main.fragment_my_extend.*
import kotlinx.android.synthetic.main.item_extend.view.*
import java.io.File

class MyExtendActivity: BaseActivity<MyExtendVModel, FragmentMyExtendBinding>() {

    override fun isNeedLogin(): Boolean {
        return true
    }

    companion object {
        fun launch(context: Context, courseID: Int) {
            context.startActivity(Intent(context, MyExtendActivity::class.java).putExtra("courseId", courseID))
        }
    }

    override fun getMAViewModel(): MyExtendVModel {
        return ViewModelProvider(this).get(MyExtendVModel::class.java)
    }

    override fun getTagKey(): String {
        return "MyExtendActivity"
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_extend
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onInitViews() {
        setToolBarTitle("拓展玩法")

        val recycleAdapter = BindingRecycleAdapter<ExtendItemEntity>(BR.item_url, R.layout.item_extend)
        val manager = GridLayoutManager(this, 2)
        recycle_details.layoutManager = manager
        recycle_details.adapter = recycleAdapter
        recycleAdapter.setBindHolder { itemView, position, item ->
            Glide.with(this).asBitmap().load(item.pdfCover)
                .apply(RequestOptions().placeholder(R.drawable.image_error))
                .into(object : BitmapImageViewTarget(itemView.iv_details) {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        itemView.iv_details.requestLayout()
                        itemView.iv_details.setImageBitmap(resource)
                    }
                })
            itemView.txt_name.text = item.pdfName
        }

        recycleAdapter.setMListClick {
            val pdf = it.pdfFile
            val fileName = Uri.parse(pdf).getLastPathSegment()
            val pdfDir = getPdfDir()
            val localPath = pdfDir + "/" + fileName
            // Rejects names that resolve outside the pdf directory, such as a segment reaching a
            // parent through "..", before anything is written.
            if (!isInsideDir(pdfDir, localPath)) return@setMListClick
            // Downloaded files are remembered by their remote URL
            val pref = getSharedPreferences("beltevo", Context.MODE_PRIVATE)
            val result: String? = pref.getString(pdf, null)
            // Both checks matter: a stored entry whose file was deleted still leads to the prompt,
            // and a file with no entry is downloaded again.
            if (result == null || !File(localPath).exists()) {
                CommonHintDialog.instance().setTitle("课程未下载").setContent("是否现在下载教程？")
                    .setConfirmText("下载").setConfirmBack {
                        refreshProgressState(true)
                        // The first lambda handles failure and the second gets the bytes or null.
                        // Both wrap their UI work in runOnUiThread, so it runs on the main thread
                        // whichever thread calls back.
                        APPModel.download(pdf, { runOnUiThread { refreshProgressState(false); AToastHintUtils.showToast("下载失败") } }) {
                            if (it != null) {
                                toPrintLog("===> bytes: ${it.size}, name: $fileName, path: $localPath")
                                File(localPath).writeBytes(it)
                                // Runs only after writeBytes returns, so a write that throws
                                // leaves no entry behind.
                                pref.edit().putString(pdf, localPath).apply()
                            }
                            runOnUiThread { refreshProgressState(false); if (it != null) ExtendDisplayActivity.launch(this, localPath) else AToastHintUtils.showToast("下载失败") }
                        }
                    }.show(supportFragmentManager, "")
            } else {
                refreshProgressState(false)
                ExtendDisplayActivity.launch(this, localPath)
            }
        }

        getMAViewModel().httpGetExtendList(intent.getIntExtra("courseId", 0))
        getMAViewModel().mExtendList.observe(this) {
            toPrintLog("list: $it")
            recycleAdapter.refreshList(it)
        }
    }

    /**
     * Uses the first app-specific external files directory on Android 10 and later. Older versions
     * use a folder named after the app label at the external storage root, and internal filesDir
     * serves when external storage is not mounted. "/pdf" is appended and created on each call,
     * and mkdirs leaves an existing folder as it is.
     */
    fun getPdfDir(): String {
        val baseDir = (if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val dirs = ContextCompat.getExternalFilesDirs(this, null)
                if (dirs.isNotEmpty()) dirs[0].toString() else filesDir.toString()
            } else {
                Environment.getExternalStorageDirectory().absolutePath + "/" + getAppName(this)
            }
        } else {
            filesDir.toString()
        }) + "/pdf"
        File(baseDir).mkdirs()
        return baseDir
    }

    fun getAppName(context: Context): String {
        return context.applicationInfo.loadLabel(context.packageManager).toString()
    }

    private fun isInsideDir(dir: String, path: String): Boolean {
        // The trailing separator keeps a sibling such as ".../pdf2/a.pdf" from matching the base
        // ".../pdf". Canonical paths resolve ".." and symbolic links before the comparison.
        val base = File(dir).canonicalPath + File.separator
        return File(path).canonicalPath.startsWith(base)
    }
}
