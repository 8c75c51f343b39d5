/*
 * Holds the edited name and sends it, with the stored user's portrait and sex, as a profile
 * update; on success the stored user is saved and the fragment gets the Succeed inform.
 */
package com.beltevo.user.ui.mine.edit

import com.welnonia.library_base.base.BaseViewModel
import com.welnonia.library_base.entity.BaseTEntity
import com.welnonia.library_base.entity.UserInfoEntity
import com.welnonia.library_base.manager.LoginManager
import com.welnonia.library_base.network.LiveAPIObserver
import com.beltevo.user.net.APPModel
import java.util.HashMap

//方便当前界面数据处理和获取
class MineEditVModel : BaseViewModel() {


    //################## LiveData ##################//
    /**   ********************** Live - 页面/刷新 ********************** */
    var mEditUserEntity : UserInfoEntity? = null
    var mEditName : String = ""


    //################## 请求方法 ##################//
    /**   ********************** Http - 执行 ********************** */

    fun httpEditUserInfo() {
        // With no stored user the method returns and no request is sent.
        val mUserEntity = LoginManager.getUserInfo() ?: return
        // The stored user object gets the new name before the request, but saveUserInfo writes it
        // back only in onNext.
        mUserEntity.userName = mEditName
        val body = HashMap<String, Any>()
        body["portrait"] = mUserEntity.aPortrait
        body["sex"] = mUserEntity.sex ?: 0
        body["userName"] = mUserEntity.userName ?: ""
        APPModel.httpEditUserInfo(body).observe(mLifecycle, object : LiveAPIObserver<BaseTEntity<Any>>(this) {
            override fun onNext(entity: BaseTEntity<Any>) {
                LoginManager.saveUserInfo(mUserEntity)
                toInform("Succeed")
            }
        })
    }



}
