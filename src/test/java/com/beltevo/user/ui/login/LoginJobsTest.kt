/*
 * Robolectric tests for sign-in: SMS login reached from the Mine tab, phone and agreement checks,
 * a third-party login driven by openid system properties, and forced logout when the same account
 * logs in again. The private helpers build the path the tests share. openPhoneLogin goes from the
 * login select screen to the phone page. typePhone enters a number, asks for a code and reads it
 * back from Phone.server.smsCode. tap waits out the repeated-click guard around each click. Login
 * state is checked through LoginManager, and masked mobiles are compared against the number the
 * test generated.
 */
package com.beltevo.user.ui.login

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.beltevo.user.Phone
import com.beltevo.user.R
import com.beltevo.user.constants.aUpdateCheck
import com.beltevo.user.net.APPModel
import com.beltevo.user.ui.home.HomeActivity
import com.beltevo.user.ui.login.login.LoginPhoneActivity
import com.beltevo.user.ui.mine.mine.MineInfoFragment
import com.welnonia.library_base.base.simple.SimpleFragmentActivity
import com.welnonia.library_base.entity.SimpleClazzEntity
import com.welnonia.library_base.manager.LoginManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J15 微信登录与绑定手机号，J16 短信登录，J17 登录过期与强制下线 */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {

    /**
     * Produces 139 followed by eight random digits, e.g. 13912345678; nothing prevents two calls
     * from returning the same number.
     */
    private fun newMobile() = "139" + (10000000..99999999).random()

    /** 等过防重复点击的间隔再点 */
    private fun tap(id: Int) {
        // The 600 ms before the click lets the repeated-click guard pass, and the 50 ms after lets
        // work posted by the click run before the caller asserts.
        Phone.run(600)
        Phone.top.findViewById<View>(id).performClick()
        Phone.run(50)
    }

    /** 在手机号登录页输入手机号；sendCode 时点"获取验证码"并填入替身发出的验证码 */
    private fun typePhone(mobile: String, sendCode: Boolean = true): LoginPhoneActivity {
        val page = Phone.top as LoginPhoneActivity
        page.findViewById<EditText>(R.id.ed_phone).setText(mobile)
        // The send button only works once the view model accepts the number, so waiting here keeps
        // the later tap from being ignored.
        assertTrue(Phone.waitUntil { page.mAViewModel.isCanSend.get() })
        if (sendCode) {
            tap(R.id.tv_send_code)
            // Both conditions are needed: the server has recorded a code, and isCanSend has gone
            // false because the countdown started.
            assertTrue(Phone.waitUntil { Phone.server.smsCode(mobile) != null && !page.mAViewModel.isCanSend.get() })
            page.findViewById<EditText>(R.id.ed_code).setText(Phone.server.smsCode(mobile))
            assertTrue(Phone.waitUntil { page.findViewById<View>(R.id.btn_login).isEnabled })
        }
        return page
    }

    private fun openPhoneLogin(): LoginPhoneActivity {
        Phone.open(Intent(Phone.app, LoginSelectActivity::class.java))
        tap(R.id.btn_login_phone)
        return Phone.top as LoginPhoneActivity
    }

    @Test
    fun smsLoginFromTheMineTabGoesOnToTheProfile() {
        aUpdateCheck = false
        val home = Phone.open(Intent(Phone.app, HomeActivity::class.java))
        home.findViewById<ViewPager2>(R.id.vp_main).currentItem = 2
        tap(R.id.cl_user)
        assertTrue(Phone.top is LoginSelectActivity)
        tap(R.id.btn_login_phone)
        val mobile = newMobile()
        val page = typePhone(mobile)
        // 60 秒倒计时（主线程的定时任务按模拟时钟走）
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        // After 1.1 s the label reads 60s. After a further 61 s the countdown is over, the label
        // asks to get the code again, and sending is allowed again.
        assertEquals("60s", page.findViewById<TextView>(R.id.tv_send_code).text)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals("重新获取", page.findViewById<TextView>(R.id.tv_send_code).text)
        assertTrue(page.mAViewModel.isCanSend.get())
        // The agreement box is ticked only now, so the first login tap succeeds and lands on the
        // profile screen.
        page.findViewById<CheckBox>(R.id.radio_confirm).isChecked = true
        tap(R.id.btn_login)
        assertTrue(Phone.waitUntil { Phone.top is SimpleFragmentActivity && Phone.texts().contains("个人信息") })
        // The stored mobile is masked as the first three digits, four stars and the last four
        // digits, so 13912345678 becomes 139****5678.
        assertEquals(mobile.take(3) + "****" + mobile.takeLast(4), LoginManager.getUserInfo()?.mobile)
    }

    @Test
    fun invalidPhoneKeepsTheCodeButtonOff() {
        val page = openPhoneLogin()
        // 12800000000 has eleven digits and is still rejected, so the number check is more than a
        // length check.
        page.findViewById<EditText>(R.id.ed_phone).setText("12800000000")
        page.findViewById<EditText>(R.id.ed_code).setText("123456")
        Phone.run(300)
        assertFalse(page.mAViewModel.isCanSend.get())
        assertEquals(page.getColor(R.color.text_color_light), page.findViewById<TextView>(R.id.tv_send_code).currentTextColor)
        assertFalse(page.findViewById<View>(R.id.btn_login).isEnabled)
    }

    @Test
    fun loginNeedsTheAgreementAndTheRightCode() {
        val page = openPhoneLogin()
        typePhone(newMobile())
        // The first tap has a valid code but no ticked agreement and must only toast. The second
        // has the agreement but a non-numeric code, and must end with the wrong-code toast, the
        // user logged out and the same page on top.
        tap(R.id.btn_login)
        assertEquals("请仔细阅读并勾选用户协议和隐私政策", Phone.toast())
        page.findViewById<CheckBox>(R.id.radio_confirm).isChecked = true
        page.findViewById<EditText>(R.id.ed_code).setText("abc")
        tap(R.id.btn_login)
        assertTrue(Phone.waitUntil { Phone.toast() == "验证码错误" })
        assertFalse(LoginManager.isLogin())
        assertTrue(Phone.top === page)
    }

    @Test
    fun weChatLoginOfABoundUserAndBindingAPhoneForANewOne() {
        try {
            // This openid belongs to an account already bound to 138****0001, so login completes
            // straight away and the select screen is destroyed.
            System.setProperty("umeng.wechat.openid", "wx-openid-10001")
            val select = Phone.open(Intent(Phone.app, LoginSelectActivity::class.java))
            tap(R.id.btn_login_wx)
            assertTrue(Phone.waitUntil { select.isDestroyed })
            assertEquals("138****0001", LoginManager.getUserInfo()?.mobile)

            LoginManager.toLogout()
            // A random openid has no bound phone, so the flow moves to the phone page in bind
            // mode. Binding stores hasVx = 1 and takes the user name from the name property.
            System.setProperty("umeng.wechat.openid", "wx-" + newMobile())
            System.setProperty("umeng.wechat.name", "微信小朋友")
            val again = Phone.open(Intent(Phone.app, LoginSelectActivity::class.java))
            tap(R.id.btn_login_wx)
            assertTrue(Phone.waitUntil { Phone.top is LoginPhoneActivity })
            assertTrue(Phone.texts().containsAll(listOf("绑定手机号", "为了你的账号安全，请绑定手机号")))
            typePhone(newMobile()).findViewById<CheckBox>(R.id.radio_confirm).isChecked = true
            tap(R.id.btn_login)
            assertTrue(Phone.waitUntil { again.isDestroyed })
            assertEquals(1, LoginManager.getUserInfo()?.hasVx)
            assertEquals("微信小朋友", LoginManager.getUserInfo()?.userName)
        } finally {
            // The properties are cleared in finally so that later tests do not inherit this login
            // identity.
            System.clearProperty("umeng.wechat.openid")
            System.clearProperty("umeng.wechat.name")
        }
    }

    @Test
    fun loginElsewhereForcesLogoutAndClosesScreensThatNeedLogin() {
        val mobile = newMobile()
        Phone.login(mobile)
        // 同一账号在另一台设备登录
        APPModel.httpSendLoginCode(mobile).observeForever {}
        assertTrue(Phone.waitUntil { Phone.server.smsCode(mobile) != null })
        var elsewhere = false
        // The second login for the same number goes through APPModel directly, without the UI; a
        // reply code of 0 marks its success.
        APPModel.httpLogin(Phone.server.smsCode(mobile)!!, mobile).observeForever { elsewhere = it.code == 0 }
        assertTrue(Phone.waitUntil { elsewhere })

        // Opening a screen that needs login is what brings up the forced logout. The app lands on
        // the login select screen with the notice dialog, and LoginManager reports logged out.
        val info = Phone.open(Intent(Phone.app, SimpleFragmentActivity::class.java)
            .putExtra(SimpleFragmentActivity.SIMPLE_FRAGMENT, SimpleClazzEntity(MineInfoFragment::class.java)))
        assertTrue(Phone.waitUntil { Phone.top is LoginSelectActivity && Phone.viewWithText("你的账号已被其他同类型设备登录。") != null })
        assertFalse(LoginManager.isLogin())
        Phone.click("确认")
        // After confirming and going back from the login screen, the profile screen opened earlier
        // must also be destroyed.
        Phone.top.onBackPressed()
        assertTrue(Phone.waitUntil { info.isDestroyed })
    }
}
