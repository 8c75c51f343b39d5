/*
 * Holds the editable profile entity and runs the fetch, save and portrait-upload requests through
 * APPModel. Each request is observed on mLifecycle with a LiveAPIObserver whose onNext handles
 * success. Fetched profiles and saved edits are stored through LoginManager, and results the
 * fragment must act on are sent back with toInform.
 */
package com.beltevo.user.ui.mine.mine

import com.welnonia.library_base.base.BaseViewModel
import com.welnonia.library_base.entity.BaseTEntity
import com.welnonia.library_base.entity.UserInfoEntity
import com.welnonia.library_base.manager.LoginManager
import com.welnonia.library_base.network.LiveAPIObserver
import com.beltevo.user.entity.PutWorksEntity
import com.beltevo.user.net.APPModel
import java.io.File

class MineInfoVModel : BaseViewModel() {
    //编辑的实体类
    var mEditUserEntity: UserInfoEntity? = null

    fun httpGetUserInfo() {
        APPModel.httpGetUserInfo().observe(mLifecycle, object : LiveAPIObserver<BaseTEntity<UserInfoEntity>>(this) {
            override fun onNext(data: BaseTEntity<UserInfoEntity>) {
                // The current token is put on the fetched entity before saving, so the stored user
                // keeps the token already held.
                val token = LoginManager.getToken()
                data.data?.let {
                    it.token = token
                    LoginManager.saveUserInfo(it)
                }
            }
        })
    }

    fun httpEditUserInfo() {
        // Returns without a request while no profile has been loaded.
        if (null == mEditUserEntity) {
            return
        }
        // Null fields are sent as defaults: an empty portrait and name, and sex 0. For example, a
        // user who never picked a gender sends sex 0.
        val map = HashMap<String, Any>()
        val portrait = mEditUserEntity?.aPortrait ?: ""
        map["portrait"] = portrait
        val sex = mEditUserEntity?.sex ?: 0
        map["sex"] = sex
        val userName = mEditUserEntity?.userName ?: ""
        map["userName"] = userName
        APPModel.httpEditUserInfo(map).observe(mLifecycle, object : LiveAPIObserver<BaseTEntity<Any>>(this) {
            override fun onNext(data: BaseTEntity<Any>) {
                // On success the edited entity becomes the stored user, and the fragment is
                // notified with key Finish.
                mEditUserEntity?.let {
                    LoginManager.saveUserInfo(it)
                }
                toInform("Finish")
            }
        })
    }

    //修改头像
    fun httpPutImage(pathList: List<File>) {
        APPModel.httpPutImage(pathList).observe(mLifecycle, object : LiveAPIObserver<BaseTEntity<List<PutWorksEntity>>>(this) {
            override fun onNext(data: BaseTEntity<List<PutWorksEntity>>) {
                // Only the first returned item is used, so a null or empty list changes nothing. A
                // null urlStr stores and sends an empty string.
                data.data?.let { dataList ->
                    if (dataList.isNotEmpty()) {
                        val path = dataList[0]?.urlStr ?: ""
                        mEditUserEntity?.portrait = path
                        toInform("PORTRAIT", path)
                    }
                }
            }
        })
    }
}
