/*
 * Shows a centered update prompt built from an UpDateEntity: the title carries the version, the
 * body carries the update details, and the later button is hidden for forced updates. The update
 * button sends the user to this app's Play Store listing. It uses a market link bound to the store
 * app when that package is found, or else the web store page.
 */
package com.welnonia.library_base.dialog

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.welnonia.library_base.R
import com.welnonia.library_base.base.BaseDialogFragment
import com.welnonia.library_base.entity.UpDateEntity

class UpdateDialog(val entity: UpDateEntity) : BaseDialogFragment() {
    override fun getLayoutId(): Int {
        return R.layout.dialog_updata
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps cannot close it, so a forced update leaves only the update
        // button.
        isCancelable = false
        requireView().findViewById<TextView>(R.id.tv_title).text =
            "New Update Available V${entity.version}"
        // A null isForce counts as not forced, so the later button stays visible.
        if (entity.isForce == true) {
            requireView().findViewById<TextView>(R.id.btn_later).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.btn_later).visibility = View.VISIBLE
        }
        requireView().findViewById<TextView>(R.id.tv_content).text = entity.updateDetails

        requireView().findViewById<TextView>(R.id.btn_later).setOnClickListener {
            // Dismisses even after the host has saved its state, where a plain dismiss would
            // throw.
            dismissAllowingStateLoss()
        }
        requireView().findViewById<TextView>(R.id.btn_update).setOnClickListener {
            toMarketUpdate()
        }
    }

    private fun toMarketUpdate() {
        if (isHasAPP()) {
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            val uri = Uri.parse("market://details?id=${requireContext().packageName}")
            intent.data = uri
            intent.setPackage("com.android.vending")
            startActivity(intent)
        } else {
            val url = Uri.parse("https://play.google.com/store/apps/details?id=${requireActivity().packageName}")
            val intent = Intent(Intent.ACTION_VIEW, url)
            startActivity(intent)
        }
    }

    /**
     * 检查是否安装 Google Play 应用程序
     *
     * @return true 安装，false 未安装
     */
    private fun isHasAPP(
        aPackage: String = "com.android.vending"
    ): Boolean {
        return try {
            // A missing package makes getPackageInfo throw, and the catch turns that into false.
            val packageInfo = requireContext().packageManager.getPackageInfo(aPackage, PackageManager.GET_GIDS)
            packageInfo != null
        } catch (e: Exception) {
            false
        }
    }
}
