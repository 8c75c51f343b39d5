/*
 * Runs the settings screen's APPModel requests and observes each one on mLifecycle through
 * LiveAPIObserver. A successful bind or unbind is reported by toInform with the keys "bindWeChat"
 * and "UnbindWeChat", which the fragment's onVModelInform matches. Logout informs "Finish" and
 * then ends the login.
 */
package com.beltevo.user.ui.mine.setting

import android.text.TextUtils
import com.welnonia.library_base.base.BaseViewModel
import com.welnonia.library_base.entity.BaseTEntity
import com.welnonia.library_base.manager.LoginManager
import com.welnonia.library_base.network.LiveAPIObserver
import com.beltevo.user.entity.WeChatLoginEntity
import com.beltevo.user.net.APPModel

/**
 * MineSettingVModel  : 设置
 */
class MineSettingVModel : BaseViewModel() {

    /**
     * 退出登录
     */
    fun httpLoginOut() {
        // onNext does nothing, so logout relies only on onFinish.
        APPModel.httpLoginOut()
            .observe(mLifecycle, object : LiveAPIObserver<BaseTEntity<Any>>(this) {
                // 注销登录回调，请求结束后无论结果都退出登录
                override fun onFinish() {
                    super.onFinish()
                    this@MineSettingVModel.toInform("Finish")
                    // toInform("Finish") is called before toLogout(true), so the inform is sent
                    // before the login is cleared.
                    LoginManager.toLogout(true)
                }

                override fun onNext(entity: BaseTEntity<Any>) {

                }
            })
    }

    /**
     * 解绑微信
     */
    fun httpUnbindWeChat() {
        APPModel.httpUnBindWeChat()
            .observe(mLifecycle, object : LiveAPIObserver<BaseTEntity<Any>>(this) {
                // 解绑微信回调
                override fun onNext(entity: BaseTEntity<Any>) {
                    this@MineSettingVModel.toInform("UnbindWeChat")
                }
            })
    }

    /**
     * 绑定微信
     */
    fun httpBindWeChat(entity: WeChatLoginEntity) {
        // sex and type 1 are always sent; portrait and userName only when they are non-empty. For
        // example, a null name with icon "x" gives the keys sex, type, portrait and thirdpartyId.
        val params = hashMapOf<String,Any>()
        params["sex"] = entity.sex
        params["type"] = 1
        if (!TextUtils.isEmpty(entity.portrait)) {
            // The isEmpty check already rules out null, so the `?: ""` only meets the non-null map
            // value type.
            params["portrait"] = entity.portrait ?: ""
        }
        if (!TextUtils.isEmpty(entity.userName)) {
            params["userName"] = entity.userName ?: ""
        }
        params["thirdpartyId"] = entity.id
        APPModel.httpBindWeChat(params).observe(mLifecycle, object : LiveAPIObserver<BaseTEntity<Any>>(this) {
            // 绑定微信成功
            override fun onNext(entity: BaseTEntity<Any>) {
                this@MineSettingVModel.toInform("bindWeChat")
            }
        })
    }

}
