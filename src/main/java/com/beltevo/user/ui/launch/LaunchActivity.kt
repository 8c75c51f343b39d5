/*
 * Shows a splash screen filled by the view model, then moves on to HomeActivity. When no "InitApp"
 * flag is stored, it first shows a consent dialog whose text has two underlined, tappable titles
 * that open the user agreement and privacy policy in a web page. Agreeing stores the flag and
 * starts the same countdown as a later launch, and declining closes the screen. The countdown
 * waits 5 seconds, then goes home unless the user tapped the splash image. That tap opens the view
 * model's mToUrl externally and sets isClickNext, so onResume goes home when the user returns, and
 * the skip button goes home at once.
 */
package com.beltevo.user.ui.launch

import android.content.Intent
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.welnonia.library_base.base.BaseActivity
import com.welnonia.library_base.listener.ClickInformBack
import com.welnonia.library_base.tools.AWebFragment
import com.welnonia.library_base.utils.SPUtils
import com.beltevo.user.R
import com.beltevo.user.databinding.ActivityLaunchBinding
import com.beltevo.user.dialog.CommonHintDialog
import com.beltevo.user.ui.home.HomeActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 启动页
 */
class LaunchActivity : BaseActivity<LaunchVModel, ActivityLaunchBinding>(), ClickInformBack {

    /**
     * Set once the splash image has opened its external link; it stops the 5-second timer from
     * navigating and makes onResume go home when the user comes back.
     */
    private var isClickNext = false

    init {
        setUseImmersion(true)
    }

    override fun getMAViewModel(): LaunchVModel = ViewModelProvider(this).get(LaunchVModel::class.java)

    override fun getLayoutId(): Int = R.layout.activity_launch

    override fun onInitViews() {
        getMAViewBinding().click = this
        getMAViewBinding().model = getMAViewModel()
        // Starts the request whose result fills mStartPage and mToUrl; onNext does nothing until
        // mToUrl is non-empty.
        getMAViewModel().httpGetStartPage()

        // The flag is written only by the consent dialog's confirm callback, so it chooses between
        // starting the timer now and asking for consent first.
        if (SPUtils.getSp("InitApp", false) as Boolean) {
            toPutJob("Launch") {
                GlobalScope.launch {
                    delay(5000)
                    // Checked after the delay, so a tap during the 5 seconds cancels this
                    // navigation and onResume takes over instead.
                    if (isClickNext) return@launch

                    // Navigation and finish are posted through MainScope so they run on the main
                    // thread, not on the background dispatcher that GlobalScope used for the
                    // delay.
                    MainScope().launch {
                        HomeActivity.launch(this@LaunchActivity)
                        finish()
                    }
                }
            }
        } else {
            val spannableString = SpannableStringBuilder()
            spannableString.append("感谢您选择示例APP！我们非常重视您的个人信息和隐私保护。为了更好的保障您的个人权益，在您使用我们的产品前，请您务必审慎阅读、充分理解《")
            spannableString.append("用户协议")
            // Length minus 4 covers exactly the four-character title just appended, so the
            // underline and the click span sit on that title only.
            spannableString.setSpan(
                UnderlineSpan(),
                spannableString.length - 4,
                spannableString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(object : ClickableSpan() {

                override fun onClick(widget: View) {
                    AWebFragment.launch(
                        this@LaunchActivity,
                        "https://admin.vendor.example/user_agreement/",
                        "用户协议"
                    )
                }

            }, spannableString.length - 4, spannableString.length, 0)
            // Appended after both spans are set, so the new text lies outside their ranges and
            // stays plain.
            spannableString.append("》和《")
            spannableString.append("隐私政策")
            spannableString.setSpan(
                UnderlineSpan(),
                spannableString.length - 4,
                spannableString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Same range rule as the first title: the last 4 characters are the privacy policy
            // title appended just above.
            spannableString.setSpan(object : ClickableSpan() {

                override fun onClick(widget: View) {
                    AWebFragment.launch(
                        this@LaunchActivity,
                        "https://admin.vendor.example/privacy_policy/",
                        "隐私政策"
                    )
                }

            }, spannableString.length - 4, spannableString.length, 0)
            spannableString.append("》各条款，尤其是：1.我们对您的个人信息的收集/使用/对外提供/保护等规则条款，以及您的用户权利等条款；2.约定我们的限制责任、免责条款。如您同意以上协议内容，请点击“同意并继续”开始使用我们的产品和服务！")

            CommonHintDialog.instance()
                .setContent(getString(R.string.about_agreement))
                .setTitle(getString(R.string.app_promise))
                .setCancelText("不同意")
                .setConfirmText("同意并继续")
                .setSpannableContent(spannableString)
                .setCancelBack {
                    // Declining closes the launch screen without storing the flag, so the dialog
                    // appears again on the next launch.
                    finish()
                }
                .setConfirmBack {
                    // Stored before the timer starts, so later launches skip the dialog and take
                    // the timer path directly.
                    SPUtils.putSp("InitApp", true)

                    toPutJob("Launch") {
                        GlobalScope.launch {
                            delay(5000)
                            if (isClickNext) return@launch

                            MainScope().launch {
                                HomeActivity.launch(this@LaunchActivity)
                                finish()
                            }
                        }
                    }
                }
                .show(supportFragmentManager, "")
        }
    }

    override fun onResume() {
        super.onResume()
        // True only after onNext opened the external link, so returning from it goes home straight
        // away instead of waiting.
        if (isClickNext) {
            HomeActivity.launch(this)
            finish()
        }
    }

    fun onNext() {
        val url = getMAViewModel().mToUrl
        // Guards against a second tap opening the link twice and against tapping before the
        // request has supplied a URL.
        if (!isClickNext && !TextUtils.isEmpty(url)) {
            val uri = Uri.parse(url)
            startActivity(Intent(Intent.ACTION_VIEW, uri))
            isClickNext = true
        }
    }

    override fun onValidClick(v: View) {
        when(v.id) {
            R.id.iv_load -> onNext()
            // Skip goes home without waiting for the timer or the splash link.
            R.id.tv_skip -> {
                HomeActivity.launch(this)
                finish()
            }
        }
    }
}
