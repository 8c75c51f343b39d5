/*
 * Runs push and background-music scenarios under Robolectric. A logged-in user's home screen
 * stores the push alias, opened notifications lead to the works-detail screen, received ones light
 * a course's red dot, and a custom message with a code logs the user out. Background music stops
 * while the camera is on top and follows the switch in settings. Login, aUpdateCheck and the music
 * switch are static app state, so each test sets what it needs before opening screens.
 */
package com.beltevo.user.tools.push

import android.Manifest
import android.content.Context
import android.content.Intent
import android.view.View
import cn.jpush.android.api.JPushInterface
import com.beltevo.user.Phone
import com.beltevo.user.R
import com.beltevo.user.application.AppApplication
import com.beltevo.user.constants.aUpdateCheck
import com.beltevo.user.tools.view.CameraActivity
import com.beltevo.user.ui.course.a_home.CourseActivity
import com.beltevo.user.ui.home.HomeActivity
import com.beltevo.user.ui.login.LoginSelectActivity
import com.beltevo.user.ui.mine.setting.MineSettingFragment
import com.welnonia.library_base.application.BaseApplication
import com.welnonia.library_base.base.simple.SimpleFragmentActivity
import com.welnonia.library_base.manager.LoginManager
import com.welnonia.library_base.utils.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J26 推送消息，J28 背景音乐 */
@RunWith(RobolectricTestRunner::class)
class PushJobsTest {

    @Test
    fun pushOpensTheWorkMarksTheDotAndLogsOut() {
        Phone.login("13800000819")
        aUpdateCheck = true
        Phone.open(Intent(Phone.app, HomeActivity::class.java))
        // Opening HomeActivity as a logged-in user stores the push alias, which is read back from
        // the jpush preferences and must equal the user's ownerId.
        val alias = Phone.app.getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", null)
        assertEquals(LoginManager.getUserInfo()!!.ownerId, alias)

        val extras = """{"courseId":"2","chapterId":"21","sectionId":"211","worksId":"5"}"""
        JPushInterface.openNotification(Phone.app, extras)
        // An opened notification whose extras carry course, chapter, section and works ids must
        // land on the fragment host showing WorksDetailsFragment.
        assertTrue(Phone.waitUntil { (Phone.top as? SimpleFragmentActivity)?.fragmentTag == "WorksDetailsFragment" })
        val details = Phone.top
        // Opening the same extras again while the details screen is on top must post
        // WorksDetailsFragment_Refresh and keep the same activity on top, not push a second copy.
        JPushInterface.openNotification(Phone.app, extras)
        assertTrue(Phone.waitUntil { BaseApplication.mAPPInform.value?.key == "WorksDetailsFragment_Refresh" })
        assertSame(details, Phone.top)
        details.finish()

        val course = Phone.open(Intent(Phone.app, CourseActivity::class.java).putExtra("id", 2).putExtra("title", "音乐律动"))
        assertTrue(Phone.waitUntil { Phone.viewWithText("详情") != null })
        // Lets the course page settle so the GONE check reflects the loaded page before the
        // notification arrives.
        Phone.run(300)
        assertEquals(View.GONE, course.findViewById<View>(R.id.view_red).visibility)
        // Receiving a notification, as opposed to opening it, must only raise the red dot on the
        // open course page and leave the user logged in.
        JPushInterface.receiveNotification(Phone.app, extras)
        assertTrue(Phone.waitUntil { course.findViewById<View>(R.id.view_red).visibility == View.VISIBLE })
        assertTrue(LoginManager.isLogin())

        JPushInterface.deliverMessage(Phone.app, "", "", "")  // 没有附加内容的自定义消息：不处理
        Phone.run(50)
        assertTrue(LoginManager.isLogin())
        // A custom message whose JSON has code and info fields must log the user out, bring
        // LoginSelectActivity to the top and show a text starting with the account-disabled
        // notice.
        JPushInterface.deliverMessage(Phone.app, "", "", """{"code":"70011","info":"禁用"}""")
        assertTrue(Phone.waitUntil { !LoginManager.isLogin() && Phone.top is LoginSelectActivity })
        assertTrue(Phone.waitUntil { Phone.texts().any { it.startsWith("你的账号已被禁用") } })
    }

    @Test
    fun musicPlaysOnHomePausesInTheCameraAndFollowsTheSettingsSwitch() {
        aUpdateCheck = true
        AppApplication.onMusicStop() // 开关状态是静态的，会从别的测试留下来
        val home = Phone.open(Intent(Phone.app, HomeActivity::class.java))
        assertTrue(AppApplication.isPlay())

        // Camera permission is granted so CameraActivity opens without asking; music must be off
        // while it is on top and on again once home is back on top.
        shadowOf(Phone.app).grantPermissions(Manifest.permission.CAMERA)
        CameraActivity.launch(home, CameraActivity.TYPE_IMAGE, 1)
        assertTrue(Phone.waitUntil { Phone.top is CameraActivity })
        assertFalse(AppApplication.isPlay())
        Phone.top.finish()
        assertTrue(Phone.waitUntil { Phone.top === home })
        assertTrue(AppApplication.isPlay())

        MineSettingFragment.launch(home)
        assertTrue(Phone.waitUntil { Phone.top !== home })
        // The first tap on the music row stops playback and stores SP_KEY_VOICE as false; the 600
        // ms wait clears the click guard so the second tap turns music back on.
        Phone.top.findViewById<View>(R.id.ll_music).performClick()
        assertFalse(AppApplication.isPlay())
        assertEquals(false, SPUtils.getSp("SP_KEY_VOICE", true))
        Phone.run(600)
        Phone.top.findViewById<View>(R.id.ll_music).performClick()
        assertTrue(AppApplication.isPlay())
    }
}
