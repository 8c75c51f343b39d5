/*
 * Asks the server for the latest version and forwards a non-null payload to the about screen as a
 * "Succeed" inform; a null payload produces no inform.
 */
package com.beltevo.user.ui.mine.about

import com.welnonia.library_base.base.BaseViewModel
import com.welnonia.library_base.entity.BaseTEntity
import com.welnonia.library_base.entity.UpDateEntity
import com.welnonia.library_base.network.LiveAPIObserver
import com.beltevo.user.net.APPModel

class MineAboutVModel : BaseViewModel() {

    fun httpUpdate() {
        APPModel.httpCheckVersion().observe(mLifecycle, object : LiveAPIObserver<BaseTEntity<UpDateEntity>>(this) {
            override fun onNext(data: BaseTEntity<UpDateEntity>) {
                data.data?.let {
                    toInform("Succeed", it)
                }
            }
        })
    }


}
