/*
 * Runs a QR-code scan screen for exchanging a course: once camera permission is granted it starts
 * the live scan, or it decodes an image picked from the gallery, and sends the decoded text to
 * ScanVModel. The view model replies through onVModelInform with keys that open a confirmation
 * dialog, restart scanning, or report success. The camera runs from onResume to onPause, and
 * scanning restarts after a one-second delay when the exchange dialog closes or the view model
 * asks. mCourseID, read from the launch intent, decides which screens stay open after a successful
 * exchange.
 */
package com.beltevo.user.ui.course.scan

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.view.View
import androidx.lifecycle.ViewModelProvider
import cn.bingoogolapple.qrcode.core.QRCodeView
import cn.bingoogolapple.qrcode.zxing.ZXingView
import com.welnonia.library_base.application.BaseApplication
import com.welnonia.library_base.base.BaseActivity
import com.welnonia.library_base.entity.InformEntity
import com.welnonia.library_base.listener.ClickInformBack
import com.welnonia.library_base.manager.ActivityControlManger
import com.welnonia.library_base.manager.LoginManager
import com.welnonia.library_base.utils.FileUtils
import com.beltevo.user.R
import com.beltevo.user.databinding.ActivityScanBinding
import com.beltevo.user.dialog.CommonHintDialog
import com.beltevo.user.dialog.ExchangeCourseDialog
import com.beltevo.user.entity.ExchangeCourseEntity
import com.beltevo.user.ui.course.exchange.ExchangeFragment
import com.beltevo.user.ui.home.HomeActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ScanActivity : BaseActivity<ScanVModel, ActivityScanBinding>(), QRCodeView.Delegate, ClickInformBack {

    companion object {
        /**
         * Does nothing unless LoginManager reports a login; the course id travels as the
         * "mCourseID" extra, which onInitViews reads back.
         */
        fun launch(activity: Activity, mCourseID: Int) {
            if (!LoginManager.isLogin(activity)) {
                return
            }
            val intent = Intent(activity, ScanActivity::class.java)
            intent.putExtra("mCourseID", mCourseID)
            activity.startActivity(intent)
        }
    }

    /**
     * Set to true once the refusal dialog is shown, so later onResume calls skip the permission
     * request; the dialog's confirm button clears it, so returning from settings asks again.
     */
    var isRefuse = false
    /**
     * Course the user came from, or 0 when the intent has no extra; it is compared with the
     * exchanged course on success.
     */
    var mCourseID = 0

    init {
        setUseToolBar(false)
    }

    override fun getMAViewModel(): ScanVModel {
        // ViewModelProvider returns the same ScanVModel for this activity on every call, so all
        // getMAViewModel() calls share mEntity and the exchange state.
        return ViewModelProvider(this).get(ScanVModel::class.java)
    }

    override fun onInitViews() {
        getMAViewBinding().setClick(this)
        getViewStateBar()?.visibility = View.GONE

        mCourseID = intent.getIntExtra("mCourseID", 0)
    }

    override fun onValidClick(v: View) {
        when (v.id) {
            R.id.btn_input -> {
                ExchangeFragment.launch(this, mCourseID)
            }

            R.id.btn_select -> {
                val photoPickerIntent = Intent(Intent.ACTION_PICK)
                photoPickerIntent.type = "image/*"
                    // Limits the picker to JPEG and PNG; onActivityResult matches request code 701
                    // to decode the chosen image.
                    photoPickerIntent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/jpg", "image/png", "image/jpeg"))
                startActivityForResult(photoPickerIntent, 701)
            }


            R.id.ll_back -> {
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isRefuse) {
            // 请求动态权限
            requestAPermissions(arrayOf(Manifest.permission.CAMERA)) { code, list ->
                if (code == 1) {
                    // Code 1 is the only branch that starts the preview, turns on recognition and
                    // registers this activity for scan callbacks.
                    findViewById<ZXingView>(R.id.zxing_view).startCamera()
                    findViewById<ZXingView>(R.id.zxing_view).startSpot()
                    findViewById<ZXingView>(R.id.zxing_view).setDelegate(this)
                } else {
                    CommonHintDialog.instance()
                        .setTitle("")
                        .setContent("无法获取摄像头数据,请检查是否已打开摄像头权限.")
                        .setConfirmText("去设置")
                        .setCancelText("关闭")
                        .setCancelBack { finish() }
                        .setConfirmBack {
                            //跳转本App的设置界面
                            val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
                            val uri = Uri.fromParts("package", packageName, null)
                            intent.data = uri
                            startActivityForResult(intent, 202)
                            isRefuse = false
                        }.show(supportFragmentManager, "")
                    // Set after show(), so any onResume before a button is pressed skips the
                    // request; cancel closes the screen instead.
                    isRefuse = true
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()

        // Recognition stops before the camera; onResume or toReStartScan starts both again.
        findViewById<ZXingView>(R.id.zxing_view).stopSpot()
        findViewById<ZXingView>(R.id.zxing_view).stopCamera()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 相册选取的二维码图片：交给扫码视图解析，结果同扫码回调
        if (requestCode == 701 && resultCode == Activity.RESULT_OK) {
            data?.data?.let { findViewById<ZXingView>(R.id.zxing_view).decodeQRCode(FileUtils.getPathFromUri(it)) }
        }
    }

    override fun onScanQRCodeOpenCameraError() {
    }

    override fun onScanQRCodeSuccess(result: String?) {
        // A null result is sent as an empty string, so the view model always gets a value to
        // check.
        getMAViewModel().httpCheckExchangeCourse(result ?: "")
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
    }

    override fun onVModelInform(entity: InformEntity) {
        super.onVModelInform(entity)
        when (entity.key) {
            //显示兑换询问弹窗
            "ConfirmDialog" -> {
                val value = entity.value
                if (value is ExchangeCourseEntity) {
                    // The flag is true when the user confirms, and only then is the exchange
                    // request sent; the dismiss callback restarts scanning.
                    ExchangeCourseDialog(value) {
                        if (it) {
                            getMAViewModel().httpExchangeCourse()
                        }
                    }.setDismissBack { toReStartScan() }.show(supportFragmentManager, "")
                }
            }

            //重启开启扫描
            "ReStartScan" -> toReStartScan()

            //兑换成功
            "Succeed" -> {
                val mEntity = getMAViewModel().mEntity
                // Example: opened with mCourseID 0 and a code for course 5, the ids differ, so
                // every screen except HomeActivity is closed. When they match, the three named
                // screens are kept and told to refresh.
                if (mEntity == null || mCourseID != mEntity.courseId) {
                    ActivityControlManger.finishExcept(HomeActivity::class.java)
                } else {
                    ActivityControlManger.finishExcepts("HomeActivity", "CourseActivity", "MineProductionActivity")
                    BaseApplication.toSendInform("RefreshCurse", mCourseID)
                    BaseApplication.toSendInform("RefreshChapter")
                }
            }
        }
    }

    private fun toReStartScan() {
        // Registered under the key "Scan". After a one-second wait on a background coroutine, the
        // permission request and camera start run on a new MainScope.
        toPutJob("Scan") {
            GlobalScope.launch {
                delay(1000)
                // 切换回主线程
                val scope = MainScope()
                scope.launch {
                    // 请求动态权限
                    requestAPermissions(arrayOf(Manifest.permission.CAMERA)) { code, list ->
                        if (code == 1) {
                            findViewById<ZXingView>(R.id.zxing_view).startCamera()
                            findViewById<ZXingView>(R.id.zxing_view).startSpot()
                            // Unlike onResume, a refusal here shows no dialog and leaves the
                            // camera stopped.
                            findViewById<ZXingView>(R.id.zxing_view).setDelegate(this@ScanActivity)
                        }
                    }
                }
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_scan
}
