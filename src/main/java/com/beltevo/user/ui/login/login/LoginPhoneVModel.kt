/*
 * Backs the phone-number login screen: the UI writes the typed phone number and SMS code into the
 * public fields, and this class sends the code request, logs in directly, or binds a third-party
 * account from mWeChatEntity to that phone. A sent code starts a per-second countdown whose text
 * and isCanSend flag drive the send button until it ends. A successful login saves the returned
 * user info through LoginManager and emits a "Succeed" inform for the screen. onCleared closes the
 * countdown task.
 */
package com.beltevo.user.ui.login.login

import android.text.TextUtils
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import cn.jpush.android.api.JPushInterface
import com.welnonia.library_base.application.BaseApplication
import com.welnonia.library_base.base.BaseViewModel
import com.welnonia.library_base.entity.BaseTEntity
import com.welnonia.library_base.entity.UserInfoEntity
import com.welnonia.library_base.manager.LoginManager
import com.welnonia.library_base.network.LiveAPIObserver
import com.welnonia.library_base.utils.TimedTaskUtils
import com.welnonia.library_base.utils.checkPhoneNumber
import com.beltevo.user.R
import com.beltevo.user.entity.WeChatLoginEntity
import com.beltevo.user.net.APPModel

class LoginPhoneVModel : BaseViewModel() {

    var mLoginModel: Int = 0
    var mWeChatEntity: WeChatLoginEntity? = null

    var mPhoneNumber = ""
    var mPhoneCode: String = ""
    /**
     * Copies of the inputs as last sent to the server, with spaces removed from the number.
     */
    private var mHttpPhoneNumber = ""
    private var mHttpPhoneCode: String = ""

    val isCanSend = ObservableBoolean(false)
    /**
     * Doubles as countdown state: only while it holds the get_code or re_get_code label is sending
     * allowed.
     */
    val mTimeDownText = ObservableField(getString(R.string.get_code))
    private val mTimeTask = TimedTaskUtils()

    /**
     * True only for a valid number with no countdown running; while the text reads, say, "42s",
     * neither label matches and this returns false.
     */
    fun checkSendCode(): Boolean {
        return checkPhoneNumber(mPhoneNumber)
                && (mTimeDownText.get() == getString(R.string.get_code)
                || mTimeDownText.get() == getString(R.string.re_get_code))
    }

    fun checkLogin(): Boolean {
        return mPhoneCode.isNotEmpty()
                && checkPhoneNumber(mPhoneNumber)
    }

    /**
     * Repeats the label check so a countdown in progress blocks a second request, but does not
     * check the number format itself.
     */
    fun httpSendCode() {
        if (mTimeDownText.get() != getString(R.string.get_code)
            && mTimeDownText.get() != getString(R.string.re_get_code)
        ) {
            return
        }
        mHttpPhoneNumber = mPhoneNumber.replace(" ", "")
        APPModel.httpSendLoginCode(
            mHttpPhoneNumber
        ).observe(
            mLifecycle,
            object : LiveAPIObserver<BaseTEntity<Any>>(
                this@LoginPhoneVModel
            ) {
                override fun onNext(data: BaseTEntity<Any>) {
                    isCanSend.set(false)
                    // Each nonzero tick shows its value as seconds, so 42 becomes "42s"; a tick of
                    // 0 re-enables sending and switches the label to re_get_code.
                    mTimeTask.timeCountDownRun(1000, 60) {
                        if (it == 0) {
                            isCanSend.set(true)
                            mTimeDownText.set(getString(R.string.re_get_code))
                        } else
                            mTimeDownText.set("${it}s")
                    }
                }
            })
    }

    fun httpLogin() {
        mHttpPhoneCode = mPhoneCode
        mHttpPhoneNumber = mPhoneNumber.replace(" ", "")
        APPModel.httpLogin(
            mHttpPhoneCode, mHttpPhoneNumber
        ).observe(
            mLifecycle,
            object : LiveAPIObserver<BaseTEntity<UserInfoEntity>>(
                this@LoginPhoneVModel
            ) {
                override fun onNext(data: BaseTEntity<UserInfoEntity>) {
                    // With a null payload nothing is saved and no inform is sent, so the screen
                    // gets no signal.
                    data.data?.let { userInfo ->
                        LoginManager.saveUserInfo(userInfo)
                        toInform("Succeed")
                    }
                }
            })
    }

    /**
     * Needs mWeChatEntity with a non-empty id; otherwise it returns without a request, though the
     * sent-copy fields are already updated.
     */
    fun httpWeChatBindingLogin() {
        val openId = mWeChatEntity?.id
        mHttpPhoneCode = mPhoneCode
        mHttpPhoneNumber = mPhoneNumber.replace(" ", "")
        if (openId == null || openId.isEmpty())
            return
        val params = HashMap<String, Any>()
        params["code"] = mHttpPhoneCode
        params["mobile"] = mHttpPhoneNumber
        // Portrait and user name go in only when non-empty, while sex always goes in, defaulting
        // to 0.
        if (!TextUtils.isEmpty(mWeChatEntity?.portrait))
            params["portrait"] = mWeChatEntity?.portrait ?: ""
        if (!TextUtils.isEmpty(mWeChatEntity?.userName))
            params["userName"] = mWeChatEntity?.userName ?: ""

        params["sex"] = mWeChatEntity?.sex ?: 0

        // Sends the JPush registration ID of this install together with the fixed type 1 and the
        // third-party id.
        val registrationID: String = JPushInterface.getRegistrationID(
            BaseApplication.getInstance()
        )
        params["registrationId"] = registrationID
        params["type"] = 1
        params["thirdpartyId"] = openId
        APPModel.httpWeChatBindingLogin(params).observe(
            mLifecycle,
            object : LiveAPIObserver<BaseTEntity<UserInfoEntity>>(
                this@LoginPhoneVModel
            ) {
                override fun onNext(data: BaseTEntity<UserInfoEntity>) {
                    data.data?.let { userInfo ->
                        LoginManager.saveUserInfo(userInfo)
                        toInform("Succeed")
                    }
                }
            })
    }

    override fun onCleared() {
        super.onCleared()
        mTimeTask.close()
    }

}
