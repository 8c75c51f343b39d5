/*
 * Shows an update prompt built from an UpDateEntity and, on confirm, sends the user to a store
 * page for this app's package. openApp probes a fixed order of store packages through isHasAPP and
 * aims the market intent at the first one installed. When none is present, it opens a web detail
 * page instead.
 */
package com.beltevo.user.manager

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri

import androidx.fragment.app.FragmentManager

import com.welnonia.library_base.entity.UpDateEntity
import com.beltevo.user.dialog.CommonHintDialog

class UpdateManger(val context:Context) {

    fun showDialog(upDateEntity:UpDateEntity,fragmentManager: FragmentManager) {
        // The cancel text is empty only when isForce is exactly true; null or false both show the
        // cancel label.
        CommonHintDialog.instance()
            .setTitle("新版本V${upDateEntity.version}")
            .setContent("更新内容:\n${upDateEntity.updateDetails}")
            .setCancelText(if(upDateEntity.isForce == true) "" else "取消")
            .setConfirmText("更新")
            .setAContentCenter(false)
            .setConfirmBack {
                openApp()
            }
            .show(fragmentManager, "")
    }

    /**
     * 打开应用市场
     */
    private fun openApp(){
        val intent = Intent(Intent.ACTION_VIEW)
        val uri = Uri.parse("market://details?id=" + context.packageName)
        intent.data = uri
        // The first choice; each later store is probed only when every earlier one is missing.
        var packageName = "com.tencent.android.qqdownloader"
        if (!isHasAPP(packageName)){
            packageName = if (isHasAPP("com.xiaomi.market")){
                "com.xiaomi.market"
            }else if (isHasAPP("com.huawei.appmarket")){
                "com.huawei.appmarket"
            } else if (isHasAPP("com.bbk.appstore")){
                "com.bbk.appstore"
            }else{
                val webUri: Uri = Uri.parse("https://sj.qq.com/myapp/detail.htm?apkName="
                        + context.packageName)
                val webIntent = Intent(
                    Intent.ACTION_VIEW,
                    webUri
                )
                // With no store found, the browser page opens and the method returns, so the
                // market intent below is never started.
                context.startActivity(webIntent)
                return
            }
        }
        intent.setPackage(packageName)
        context.startActivity(intent)
    }

    private fun isHasAPP(aPackage: String): Boolean {
        var packageInfo: PackageInfo?
        try {
            // Any exception from the lookup, such as the package not being installed, is treated
            // as not installed.
            packageInfo = context.packageManager.getPackageInfo(aPackage, PackageManager.GET_GIDS)
        } catch (e: Exception) {
            packageInfo = null
        }
        if (packageInfo != null) {
            //安装了该应用
            return true
        }
        return false
    }
}
