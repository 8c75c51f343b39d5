/*
 * Holds the mine tab's menu entries and fetches the current user's info when a user is logged in.
 * Each entry's type constant is how HomeMineFragment decides which screen to open. Fetched info
 * goes into LoginManager, which the fragment observes.
 */
package com.beltevo.user.ui.home.mine

import com.welnonia.library_base.base.BaseViewModel
import com.welnonia.library_base.entity.BaseTEntity
import com.welnonia.library_base.entity.CommonItemEntity
import com.welnonia.library_base.entity.UserInfoEntity
import com.welnonia.library_base.manager.LoginManager
import com.welnonia.library_base.network.LiveAPIObserver
import com.beltevo.user.R
import com.beltevo.user.net.APPModel

class HomeMineVModel : BaseViewModel() {

    /**
     * Type codes stored in each menu entry and matched in HomeMineFragment.invoke.
     */
    companion object {
        const val CONTACT_AS = 0
        const val ABOUT_AS = 1
        const val SETTING = 2
    }

    /**
     * Built once per view model instance, in this order, and handed to the fragment's adapter.
     */
    val mMineList: ArrayList<CommonItemEntity> by lazy {
        ArrayList<CommonItemEntity>().also {
            it.add(CommonItemEntity("联系我们", R.mipmap.icon_phone, CONTACT_AS))
            it.add(CommonItemEntity("关于蜂鸟谷", R.mipmap.icon_about, ABOUT_AS))
            it.add(CommonItemEntity("设置", R.mipmap.icon_setting, SETTING))
        }
    }

    fun httpGetUserInfo() {
        // With no login there is nothing to fetch, so the header keeps whatever LoginManager
        // already holds.
        if (!LoginManager.isLogin()) return
        APPModel.httpGetUserInfo().observe(getMLifecycle(), object : LiveAPIObserver<BaseTEntity<UserInfoEntity>>(this) {
            override fun onNext(entity: BaseTEntity<UserInfoEntity>) {
                // The current token is copied onto the fetched entity so that saveUserInfo stores
                // it together with the token.
                val token = LoginManager.getToken()
                // A response with null data saves nothing.
                entity.data?.let {
                    it.token = token
                    LoginManager.saveUserInfo(it)
                }
            }
        })
    }
}
