/*
 * Holds the rebinding form's input, its validation rules and the three network calls behind it.
 * The fragment calls the check functions after text changes. httpCheckPhone sets isRightPhone
 * asynchronously and informs REFRESH_SAVE. Sending a code starts a countdown that drives
 * mTimeDownText, and checkSendCode stays false until that label shows the get_code string again. A
 * successful edit stores the returned token and a masked number through LoginManager, then informs
 * Finish.
 */
package com.beltevo.user.ui.mine.phone

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.welnonia.library_base.base.BaseViewModel
import com.welnonia.library_base.entity.BaseTEntity
import com.welnonia.library_base.manager.LoginManager
import com.welnonia.library_base.network.LiveAPIObserver
import com.welnonia.library_base.utils.LogUtils
import com.welnonia.library_base.utils.TimedTaskUtils
import com.welnonia.library_base.utils.checkPhoneNumber
import com.beltevo.user.R
import com.beltevo.user.net.APPModel

class EditPhoneVModel : BaseViewModel() {

    /**
     * Raw input strings; the checks read them as typed, while the http calls strip spaces first.
     */
    var mPhoneNumber = ""
    var mPhoneCode = ""
    var mNewPhoneNumber = ""

    /**
     * Becomes true only after the server accepts the old number.
     */
    val isRightPhone = ObservableBoolean(false)
    val isCanSend = ObservableBoolean(false)   //是否可以发送验证码 （手机号码验证通过 且 时间倒计时结束）

    val mTimeDownText = ObservableField<String>(getString(R.string.get_code))
    private val mTimeTask: TimedTaskUtils = TimedTaskUtils()


    fun checkOldPhone(): Boolean {

        return checkPhoneNumber(mPhoneNumber)
    }

    fun checkSendCode(): Boolean {
        // While the countdown shows a label such as "42s", the comparison fails and no new code
        // can be requested.
        return checkPhoneNumber(mNewPhoneNumber) && mTimeDownText.get() == getString(R.string.get_code)
    }

    fun checkSave(): Boolean {

        // Example: code "1234", both numbers valid and isRightPhone true gives true; an empty code
        // alone gives false.
        return mPhoneCode.isNotEmpty() && checkPhoneNumber(mNewPhoneNumber) && checkPhoneNumber(mPhoneNumber) && isRightPhone.get()
    }


    fun httpCheckPhone() {

        val phone = mPhoneNumber.replace(" ", "")
        // Cleared before the request, so an earlier success does not stay valid for a number that
        // is still being checked.
        isRightPhone.set(false)

        APPModel.httpCheckPhone(phone).observe(mLifecycle, object : LiveAPIObserver<BaseTEntity<Any>>() {

            override fun onNext(entity: BaseTEntity<Any>) {
                isRightPhone.set(true)
                toInform("REFRESH_SAVE")
            }

        })
    }


    fun httpSendRebindPhoneCode() {

        val phone = mNewPhoneNumber.replace(" ", "")

        APPModel.httpSendRebindPhoneCode(phone).observe(mLifecycle, object : LiveAPIObserver<BaseTEntity<Any>>() {

            override fun onNext(entity: BaseTEntity<Any>) {
                isCanSend.set(false)
                // On each tick the label shows the remaining seconds; at 0 the get_code text and
                // isCanSend are restored together.
                mTimeTask.timeCountDownRun(1000, 60, { seconds ->
                    mTimeDownText.set(if (seconds == 0) {
                        isCanSend.set(true)
                        getString(R.string.get_code)
                    } else {
                        "${seconds}s"
                    })
                })

            }
        })
    }


    fun httpEditPhone() {

        val newPhone = mNewPhoneNumber.replace(" ", "")
        val oldPhone = mPhoneNumber.replace(" ", "")

        APPModel.httpEditPhone(mPhoneCode,newPhone,oldPhone).observe(mLifecycle, object : LiveAPIObserver<BaseTEntity<String>>() {

            override fun onNext(entity: BaseTEntity<String>) {

                val info = LoginManager.getUserInfo()

                // Finish is informed only when the response carries a token; with null data
                // nothing happens.
                entity.data?.let {

                    if (info != null) {
                        info.token = it
                        // Example: "13812345678" is stored as "1381****678", the first four
                        // characters plus stars plus everything from index 8.
                        info.mobile =  mNewPhoneNumber.substring(0, 4) + "****" + mNewPhoneNumber.substring(8)

                        LogUtils.printLogDefault("PHONE", info.mobile ?: "")

                        LoginManager.saveUserInfo(info)
                    }

                    toInform("Finish")
                }
            }

        })
    }

}
