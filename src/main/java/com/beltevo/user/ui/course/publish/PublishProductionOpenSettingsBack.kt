/*
 * Opens this app's system details settings page when the dialog callback fires.
 */
package com.beltevo.user.ui.course.publish

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.welnonia.library_base.base.BaseDialogFragment

internal class PublishProductionOpenSettingsBack(
    private val fragment: PublishProductionFragment
) : (BaseDialogFragment) -> Unit {

    override fun invoke(dialog: BaseDialogFragment) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The package scheme URI selects this app's own page.
        val uri = Uri.fromParts("package", fragment.requireActivity().packageName, null)
        intent.data = uri
        // Request code 202 tags this return in the fragment's activity result.
        fragment.startActivityForResult(intent, 202)
    }
}
