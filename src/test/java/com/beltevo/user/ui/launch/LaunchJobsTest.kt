/*
 * Robolectric tests that drive the launch screen through the Phone helper. On a first run, a
 * consent dialog's answer is stored under the InitApp preference. On a later run, with InitApp
 * already true, a start page image is loaded from the test server and the app then moves on to
 * HomeActivity. Every test starts the app with Phone.launchApp and checks the result through
 * visible texts, the top activity and preferences, so the order of clicks and clock advances in
 * each test matters.
 */
package com.beltevo.user.ui.launch

import android.view.KeyEvent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.beltevo.user.Phone
import com.beltevo.user.R
import com.beltevo.user.application.AppApplication
import com.beltevo.user.ui.home.HomeActivity
import com.welnonia.library_base.utils.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J1 启动页与隐私同意，J2 首页 */
@RunWith(RobolectricTestRunner::class)
class LaunchJobsTest {

    @Test
    fun firstRunAsksForConsentAndDecliningEndsTheApp() {
        val launch = Phone.launchApp()
        assertTrue(Phone.waitUntil { Phone.viewWithText("不同意") != null })
        assertTrue(Phone.texts().any { it.startsWith("感谢您选择示例APP！") })
        // Declining must both finish the launch activity and leave InitApp false; getSp's default
        // of false means this also passes if nothing was written.
        Phone.click("不同意")
        assertTrue(launch.isFinishing)
        assertEquals(false, SPUtils.getSp("InitApp", false))
    }

    @Test
    fun agreeingIsKeptAndHomeFollowsFiveSecondsLater() {
        Phone.launchApp()
        Phone.click("同意并继续")
        assertEquals(true, SPUtils.getSp("InitApp", false))
        // The clock moves in two steps. At 3500 ms the launch screen must still be on top, and
        // within a further 4000 ms HomeActivity must appear, which places the hand-over between
        // those two points.
        Phone.run(3500)
        assertTrue(Phone.top is LaunchActivity)
        assertTrue(Phone.waitUntil(4000) { Phone.top is HomeActivity })
    }

    @Test
    fun laterRunShowsTheStartPageAndHomeWithTabsMusicUpdateAndBack() {
        // Presetting InitApp skips the consent dialog, so the start page and then the update
        // dialog on home are the first things shown.
        SPUtils.putSp("InitApp", true)
        val launch = Phone.launchApp() as LaunchActivity
        assertTrue(Phone.waitUntil { launch.mAViewBinding.model!!.mStartPage.get()?.startsWith(Phone.server.baseUrl()) == true })
        assertTrue(Phone.waitUntil(6000) { Phone.top is HomeActivity })
        val home = Phone.top as HomeActivity
        assertTrue(Phone.waitUntil { Phone.viewWithText("新版本V2.1.0") != null })
        Phone.click("取消")
        assertTrue(Phone.texts().containsAll(listOf("我的课程", "课程", "广场", "我的")))
        val scan = home.findViewById<View>(R.id.cv_scan)
        assertEquals(View.VISIBLE, scan.visibility)
        // Switching the pager to index 1 must hide both the first tab's title and the scan card.
        home.findViewById<ViewPager2>(R.id.vp_main).currentItem = 1
        Phone.run(100)
        assertTrue(Phone.texts().contains("广场") && Phone.viewWithText("我的课程") == null)
        assertEquals(View.GONE, scan.visibility)

        assertTrue(AppApplication.isPlay())
        // The voice icon turns music off in two places: the stored SP_KEY_VOICE preference and
        // AppApplication.isPlay.
        home.findViewById<View>(R.id.iv_voice).performClick()
        assertEquals(false, SPUtils.getSp("SP_KEY_VOICE", true))
        assertFalse(AppApplication.isPlay())

        // Back is sent as a down/up pair. The first press only leaves home open, and the second
        // finishes it.
        val back = { for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) home.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK)) }
        back()
        assertFalse(home.isFinishing)
        back()
        assertTrue(home.isFinishing)
    }
}
