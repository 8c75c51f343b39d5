/*
 * Holds the signed-in user as JSON in SPUtils, in a private cache and in mUserInfoEntity for
 * observers. saveUserInfo and toLogout update all three and then call checkLoginState, which
 * announces login-state changes through BaseApplication.mAPPInform. Login and logout screens are
 * reached only through the LoginInterface given to bindLoginInterface.
 */
package com.welnonia.library_base.manager

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.welnonia.library_base.application.BaseApplication
import com.welnonia.library_base.entity.InformEntity
import com.welnonia.library_base.entity.UserInfoEntity
import com.welnonia.library_base.utils.SPUtils
import com.google.gson.Gson
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object LoginManager {

    const val CODE_LOGIN: Int = 10086

    interface LoginInterface {
        fun toLogin(activity: Activity, code: Int = CODE_LOGIN)
        fun toLoginOut(isToReLogin: Boolean, aCode: Int)
    }

    val mUserInfoEntity: MutableLiveData<UserInfoEntity> by lazy {
        MutableLiveData<UserInfoEntity>()
    }

    private const val SP_USER_KEY = "SP_USER_KEY"
    private const val SP_USER_REAL_KEY = "SP_USER_REAL_KEY"
    /**
     * Cached user; it is null after toLogout, and getUserInfo reparses the stored JSON whenever it
     * is null.
     */
    private var mAUserInfoEntity: UserInfoEntity? = null
    /**
     * Last login state that was announced; checkLoginState compares against it so that only
     * changes are broadcast.
     */
    private var isLoginState = false

    fun initLogin() {
        val userInfo = SPUtils.getSp(SP_USER_KEY, "") as String
        mUserInfoEntity.value = Gson().fromJson(userInfo, UserInfoEntity::class.java)
        mAUserInfoEntity = Gson().fromJson(userInfo, UserInfoEntity::class.java)
        // Set without broadcasting, so the startup state becomes the baseline for later changes.
        isLoginState = mAUserInfoEntity?.isLogin() ?: false
    }

    private var mInterface: LoginInterface? = null

    fun getLoginInterface(): LoginInterface? {
        return mInterface
    }

    /**
     * 判断当前是否登录
     */
    fun isLogin(activity: Activity? = null): Boolean {
        (getUserInfo()?.isLogin() ?: false).apply {
            // Only when an activity is passed and the user is logged out does this ask the bound
            // interface to open login, with CODE_LOGIN as the request code.
            activity?.let {
                if (!this) {
                    mInterface?.toLogin(it)
                }
            }
            return this
        }
    }

    /**
     * 获取Token Key
     */
    fun getToken(): String {
        return getUserInfo()?.token ?: ""
    }

    /**
     * 获取用户信息
     */
    @Synchronized
    fun getUserInfo(): UserInfoEntity? {
        val userInfo = SPUtils.getSp(SP_USER_KEY, "") as String
        // After a logout the stored JSON is empty, so Gson returns null and the cache stays null.
        if (null == mAUserInfoEntity) {
            mAUserInfoEntity = Gson().fromJson(userInfo, UserInfoEntity::class.java)
        }
        return mAUserInfoEntity
    }

    /**
     * 退出登录
     */
    fun toLogout(isToReLogin: Boolean = false, aCode: Int = -1) {
        // MainScope runs on the main thread, so setting mUserInfoEntity.value is allowed here; the
        // caller returns before the state is cleared.
        MainScope().launch {
            mAUserInfoEntity = null
            SPUtils.putSp(SP_USER_KEY, "")
            SPUtils.putSp(SP_USER_REAL_KEY, "")
            mUserInfoEntity.value = null
            mInterface?.toLoginOut(isToReLogin, aCode)
            checkLoginState()
        }
    }

    /**
     * 保存用户信息
     */
    fun saveUserInfo(entity: UserInfoEntity) {
        SPUtils.putSp(
            SP_USER_KEY, Gson().toJson(
                entity,
                UserInfoEntity::class.java
            )
        )
        mUserInfoEntity.value = entity
        mAUserInfoEntity = entity
        checkLoginState()
    }

    /**
     * 检测当前用户登录状态是否发生改变 并通知所有监听者
     */
    private fun checkLoginState() {
        // Example: with isLoginState false, saving a user whose isLogin() is true posts
        // INFORM_LOGIN_STATE with true; saving again posts nothing.
        val isLogin = mAUserInfoEntity?.isLogin() ?: false
        if (isLogin != isLoginState) {
            BaseApplication.mAPPInform.value = InformEntity(
                "INFORM_LOGIN_STATE",
                isLogin
            )
        }
        isLoginState = isLogin
    }

    /**
     * 绑定登录处理接口
     * @param mInterface 处理
     */
    fun bindLoginInterface(mInterface: LoginInterface) {
        this.mInterface = mInterface
    }
}
