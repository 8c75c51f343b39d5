/*
 * Sends the WeChat login request using the entity's id and reports the outcome to the activity
 * through toInform. User info in a successful response is saved through LoginManager and announced
 * as "Succeed". Error code 70012 is announced together with the original entity, while other
 * errors go to the base handling unchanged.
 */
package com.beltevo.user.ui.login

import com.welnonia.library_base.base.BaseViewModel
import com.welnonia.library_base.entity.BaseTEntity
import com.welnonia.library_base.entity.UserInfoEntity
import com.welnonia.library_base.manager.LoginManager
import com.welnonia.library_base.network.LiveAPIObserver
import com.beltevo.user.entity.WeChatLoginEntity
import com.beltevo.user.net.APPModel

class LoginSelectVModel: BaseViewModel() {

    /********************************* 微信登录 */
    fun httpWeChatLogin(mWeChatEntity: WeChatLoginEntity){
        APPModel.httpWeChatLogin(mWeChatEntity.id).observe(getMLifecycle(), object : LiveAPIObserver<BaseTEntity<UserInfoEntity>>(this@LoginSelectVModel){
            override fun onNext(mBaseEntity: BaseTEntity<UserInfoEntity>) {
                // A success response with null data saves nothing and sends no inform, so the
                // screen stays open.
                mBaseEntity.data?.let { info ->
                    LoginManager.saveUserInfo(info)
                    toInform("Succeed")
                }
            }

            override fun onError(
                mBaseEntity: BaseTEntity<Any>,
                isShowError: Boolean
            ) {
                when(mBaseEntity.code){
                    /**
                     * 未绑定手机号, 通过Forword转到手机号绑定页短信登录
                     */
                    70012 -> {//微信登录时，手机号是未绑定状态
                        toInform(70012.toString(), mWeChatEntity)
                        // Passes false instead of isShowError for this code, since the user is
                        // sent on to phone binding rather than shown the error.
                        super.onError(mBaseEntity, false)
                    }
                    else -> super.onError(mBaseEntity, isShowError)
                }
            }
        })
    }
}
