/*
 * Opens the app's own system settings page for the held activity when called; the dialog fragment
 * passed in is not used.
 */
package com.beltevo.user.tools.view

import android.content.Intent
import android.net.Uri
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import com.welnonia.library_base.base.BaseDialogFragment

/**
 * CameraActivity 回调函数：打开应用设置
 */
internal class CameraActivityOpenSettingsBack(private val activity: CameraActivity) : (BaseDialogFragment) -> Unit {

    override fun invoke(fragment: BaseDialogFragment) {
        //跳转本App的设置界面
        val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", activity.packageName, null)
        intent.data = uri
        // Started for result with request code 202, the same code ScanActivity uses for its
        // settings page.
        activity.startActivityForResult(intent, 202)
    }
}
