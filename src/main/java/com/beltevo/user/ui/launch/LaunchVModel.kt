/*
 * Loads the launch page data for the activity: mStartPage holds the image chosen for tablet or
 * phone and is exposed through data binding, while mToUrl holds the link the activity opens when
 * the image is tapped.
 */
package com.beltevo.user.ui.launch

import androidx.databinding.ObservableField
import com.welnonia.library_base.application.BaseApplication
import com.welnonia.library_base.base.BaseViewModel
import com.welnonia.library_base.entity.BaseTEntity
import com.welnonia.library_base.network.LiveAPIObserver
import com.welnonia.library_base.utils.isTabletDevice
import com.beltevo.user.entity.LaunchImageEntity
import com.beltevo.user.net.APPModel

class LaunchVModel : BaseViewModel() {

    val mStartPage = ObservableField<String>()
    var mToUrl = ""

    /**
     * http  获取启动页
     */
    fun httpGetStartPage() {
        APPModel.httpGetStartPage().observe(mLifecycle, object : LiveAPIObserver<BaseTEntity<LaunchImageEntity>>() {

            override fun onNext(entity: BaseTEntity<LaunchImageEntity>) {
                // A response without data leaves both fields unchanged, so mToUrl stays empty and
                // tapping the image does nothing.
                val data = entity.data ?: return
                mToUrl = data.blankUrl
                // The device type picks which of the two images is shown; the link is the same for
                // both.
                if (isTabletDevice(BaseApplication.getInstance()))
                    mStartPage.set(data.startupPageIpad)
                else
                    mStartPage.set(data.startupPageMobile)
            }
        })
    }
}
