/*
 * Drives a login screen that either logs in with a phone number and code or, in WeChat mode, binds
 * a phone number to a WeChat login. launch starts it for a result, and onInitViews copies the mode
 * and WeChat entity from the intent into the view model and wires the inputs. Taps on the login
 * button or the send-code view become view-model requests. The view model reports back through
 * onVModelInform, and a Succeed key returns RESULT_OK to the caller and closes the screen.
 */
package com.beltevo.user.ui.login.login

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.ViewModelProvider

import com.welnonia.library_base.base.BaseActivity
import com.welnonia.library_base.entity.InformEntity
import com.welnonia.library_base.listener.ChangeTextWatcher
import com.welnonia.library_base.listener.ClickInformBack
import com.welnonia.library_base.manager.LoginManager
import com.welnonia.library_base.tools.AWebFragment
import com.welnonia.library_base.utils.AToastHintUtils
import com.welnonia.library_base.view.PhoneEditText
import com.beltevo.user.R
import com.beltevo.user.databinding.ActivityLoginPhoneBinding
import com.beltevo.user.entity.WeChatLoginEntity

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoginPhoneActivity : BaseActivity<LoginPhoneVModel, ActivityLoginPhoneBinding>(), ClickInformBack {

    companion object {
        const val LOGIN_TYPE_PHONE = 0
        const val LOGIN_TYPE_WE_CHAT = 1

        /**
         * The caller gets the outcome under LoginManager.CODE_LOGIN. The extra keys must match the
         * ones read in onInitViews, and weChatLoginEntity is only needed for LOGIN_TYPE_WE_CHAT.
         */
        fun launch(activity: Activity, loginMode: Int = LOGIN_TYPE_PHONE, weChatLoginEntity: WeChatLoginEntity? = null) {
            val intent = Intent(activity, LoginPhoneActivity::class.java).apply {
                putExtra("loginMode", loginMode)
                putExtra("WeChatEntity", weChatLoginEntity)
            }
            activity.startActivityForResult(intent, LoginManager.CODE_LOGIN)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_login_phone

    override fun getMAViewModel(): LoginPhoneVModel = ViewModelProvider(this)[LoginPhoneVModel::class.java]
    /**
     * Each access calls getMAViewModel, and ViewModelProvider returns the same instance for this
     * activity, so state set here is shared with the binding.
     */
    @get:JvmName("mAViewModel")
    val mAViewModel get() = getMAViewModel()

    override fun getTagKey(): String = "LoginPhoneActivity"

    override fun onInitViews() {
        mAViewBinding.click = this
        mAViewBinding.model = mAViewModel
        //初始化参数 登录方式 和 微信登录的信息实体
        mAViewModel.mLoginModel = this.intent.getIntExtra("loginMode", LOGIN_TYPE_PHONE)
        // Stays null when the intent carries no entity, as with phone mode launched with the
        // defaults.
        mAViewModel.mWeChatEntity = this.intent.getParcelableExtra("WeChatEntity")
        //下面是输入框的监听
        val textWatcher: TextWatcher = object : ChangeTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Every change in either field re-runs this check under the key INPUT: after a
                // short delay it recomputes whether a code may be sent and whether login is
                // allowed.
                toPutJob("INPUT") {
                    GlobalScope.launch {
                        delay(20)
                        mAViewModel.isCanSend.set(mAViewModel.checkSendCode())
                        // The check runs in a background coroutine, so the button is changed from
                        // MainScope, because views may only be touched on the main thread.
                        MainScope().launch {
                            findViewById<Button>(R.id.btn_login).isEnabled = mAViewModel.checkLogin()
                        }
                    }
                }
            }
        }
        // Without LinkMovementMethod the ClickableSpans below would not receive taps.
        findViewById<TextView>(R.id.tv_radio_confirm).movementMethod = LinkMovementMethod.getInstance()
        val builder = SpannableStringBuilder("我已同意《")
        builder.append("用户协议").apply {
            // length is taken after the append, so length - 4 to length covers exactly the four
            // characters just added. For example, 5 leading characters plus 4 gives spans from 5
            // to 9. The same holds for the second link.
            setSpan(UnderlineSpan(), length - 4, length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    AWebFragment.launch(
                        this@LoginPhoneActivity, "https://files.app.example/user_agreement.html",
                        "用户协议"
                    )
                }
            }, length - 4, length, 0)
            setSpan(
                ForegroundColorSpan(Color.parseColor("#373B52")), length - 4, length,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        builder.append("》和《")
        builder.append("隐私政策").apply {
            setSpan(UnderlineSpan(), length - 4, length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    AWebFragment.launch(
                        this@LoginPhoneActivity, "https://files.app.example/privacy_policy.html",
                        "隐私政策"
                    )
                }
            }, length - 4, length, 0)
            setSpan(
                ForegroundColorSpan(Color.parseColor("#373B52")), length - 4, length,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        builder.append("》。")
        findViewById<TextView>(R.id.tv_radio_confirm).text = builder

        findViewById<AppCompatEditText>(R.id.ed_code).addTextChangedListener(textWatcher)
        findViewById<PhoneEditText>(R.id.ed_phone).addTextChangedListener(textWatcher)


        // Any mode other than phone, including an unknown value, gets the binding title and shows
        // the binding hint.
        if (mAViewModel.mLoginModel != LOGIN_TYPE_PHONE) {
            //若为微信登录样式调节
            findViewById<TextView>(R.id.tv_title).text = "绑定手机号"
            findViewById<TextView>(R.id.tv_banding_hint).visibility = View.VISIBLE
        }

    }

    override fun onClick(view: View) {
        super.onClick(view)
    }

    override fun onValidClick(view: View) {
        when (view.id) {
            R.id.btn_login -> {
                // Login is blocked until the agreement box is checked. The mode set in onInitViews
                // then picks between plain phone login and WeChat binding.
                if (findViewById<CheckBox>(R.id.radio_confirm).isChecked) {
                    mAViewModel.apply {
                        if (mLoginModel == LOGIN_TYPE_PHONE) {
                            httpLogin()
                        } else {
                            httpWeChatBindingLogin()
                        }
                    }
                } else AToastHintUtils.showToast("请仔细阅读并勾选用户协议和隐私政策")
            }
            R.id.tv_send_code -> {
                mAViewModel.httpSendCode()
            }
        }
    }

    override fun onVModelInform(entity: InformEntity) {
        super.onVModelInform(entity)
        // Only the Succeed key ends the screen. Other keys go only to the base handling above.
        if (entity.key == "Succeed"){
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
