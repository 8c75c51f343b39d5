/*
 * Robolectric tests for the Mine area: the Mine tab before and after login, the profile page with
 * gender and avatar changes, the user name editor, settings, and changing the phone number. The
 * open helper puts a page inside SimpleFragmentActivity through the same Intent extra the app
 * uses. tap and type advance the clock so debounced clicks and text watchers settle. Results are
 * checked on screen, in LoginManager's cached user, and by fetching the user again from the test
 * server with APPModel.httpGetUserInfo.
 */
package com.beltevo.user.ui.mine

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.beltevo.user.Phone
import com.beltevo.user.R
import com.beltevo.user.application.AppApplication
import com.beltevo.user.constants.aUpdateCheck
import com.beltevo.user.net.APPModel
import com.beltevo.user.ui.home.HomeActivity
import com.beltevo.user.ui.login.LoginSelectActivity
import com.beltevo.user.ui.mine.edit.MineEditFragment
import com.beltevo.user.ui.mine.mine.MineInfoFragment
import com.beltevo.user.ui.mine.phone.EditPhoneFragment
import com.beltevo.user.ui.mine.setting.MineSettingFragment
import com.welnonia.library_base.base.simple.SimpleFragmentActivity
import com.welnonia.library_base.entity.SimpleClazzEntity
import com.welnonia.library_base.manager.LoginManager
import com.welnonia.library_base.utils.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** J18 我的，J19 个人信息，J20 用户名，J21 设置，J22 更换手机号 */
@RunWith(RobolectricTestRunner::class)
class MineJobsTest {

    /**
     * Produces 139 followed by eight random digits; nothing prevents two calls from returning the
     * same number.
     */
    private fun newMobile() = "139" + (10000000..99999999).random()

    /** 像各页面的 launch 那样打开 SimpleFragmentActivity 中的页面 */
    private fun open(clazz: Class<out Fragment>) = Phone.open(Intent(Phone.app, SimpleFragmentActivity::class.java)
        .putExtra(SimpleFragmentActivity.SIMPLE_FRAGMENT, SimpleClazzEntity(clazz)))

    /** 等过防重复点击的间隔再点 */
    private fun tap(id: Int) {
        // The 600 ms before the click lets the repeated-click guard pass, and the 50 ms after lets
        // the click's posted work run before any assertion.
        Phone.run(600)
        Phone.top.findViewById<View>(id).performClick()
        Phone.run(50)
    }

    private fun type(id: Int, text: String) {
        Phone.top.findViewById<EditText>(id).setText(text)
        // The 100 ms run lets text listeners and bound view model fields react before the caller
        // checks button states.
        Phone.run(100)
    }

    /**
     * Reads from the current top activity, so it follows whichever page is in front at the time of
     * the call.
     */
    private fun enabled(id: Int) = Phone.top.findViewById<View>(id).isEnabled

    @Test
    fun mineTabOffersLoginThenShowsTheUserAndOpensItsRows() {
        aUpdateCheck = false
        val home = Phone.open(Intent(Phone.app, HomeActivity::class.java))
        home.findViewById<ViewPager2>(R.id.vp_main).currentItem = 2
        Phone.run(100)
        // While logged out, the tab shows the login prompt. Phone.login then switches it to the
        // user's name and number without reopening the screen.
        assertTrue(Phone.texts().contains("登录/注册"))
        Phone.login("13800000002")
        assertTrue(Phone.waitUntil { Phone.texts().containsAll(listOf("乐乐", "编号：10002")) })
        assertTrue(LoginManager.getUserInfo()!!.aPortrait.startsWith(Phone.server.baseUrl()))
        // Each pair is a row label and the title of the page it opens. Rows are clicked through
        // the label's parent view, and each page is finished so the next row is tapped on home
        // again.
        for ((row, title) in listOf("联系我们" to "联系我们", "关于蜂鸟谷" to "关于示例应用", "设置" to "设置")) {
            (Phone.viewWithText(row)!!.parent as View).performClick()
            assertTrue(Phone.waitUntil { Phone.top is SimpleFragmentActivity && Phone.texts().contains(title) })
            Phone.top.finish()
            assertTrue(Phone.waitUntil { Phone.top === home })
        }
        tap(R.id.cl_user)
        assertTrue(Phone.waitUntil { Phone.texts().contains("个人信息") })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun profileChangesGenderAndAvatarFromTheAlbumAndSaves() {
        Phone.login(newMobile())
        // The camera and storage permissions are granted up front so the picker path does not stop
        // at a permission prompt.
        shadowOf(Phone.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val info = open(MineInfoFragment::class.java)
        tap(R.id.ll_gender)
        Phone.click("女孩")
        assertEquals("女孩", info.findViewById<TextView>(R.id.tv_gender).text)

        tap(R.id.ll_portrait)
        Phone.click("从相册选择")
        // The album choice sends an ACTION_PICK intent out of the app, recorded in Phone.outside.
        // Its result is then fed back by hand with receiveResult.
        val pick = Phone.outside.last()
        assertEquals(Intent.ACTION_PICK, pick.action)
        // A .gif result is refused with the unsupported-type toast; only the PNG goes on to the
        // upload.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(Phone.app.cacheDir, "a.gif"))))
        assertEquals("不支持的文件类型", Phone.toast())
        val png = File(Phone.app.cacheDir, "a.png")
        png.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        val model = (info as SimpleFragmentActivity).supportFragmentManager.fragments.first { it is MineInfoFragment }
            .let { (it as MineInfoFragment).getMViewModel() }
        // The upload counts as finished when the edited portrait points under the server's upload/
        // path. That URL is kept to compare after saving.
        assertTrue(Phone.waitUntil { model.mEditUserEntity?.portrait?.startsWith(Phone.server.baseUrl() + "upload/") == true })
        val portrait = model.mEditUserEntity!!.portrait

        tap(R.id.btn_save)
        assertTrue(Phone.waitUntil { info.isDestroyed })
        var saved: Pair<Int?, String?>? = null
        APPModel.httpGetUserInfo().observeForever { saved = it.data?.sex to it.data?.portrait }
        // Choosing the girl option saves sex 2, and the check uses the server's copy of the user,
        // not the local cache.
        assertTrue(Phone.waitUntil { saved == (2 to portrait) })
        assertEquals(portrait, LoginManager.getUserInfo()?.portrait)
    }

    @Test
    fun nameEditorOpensWithTheUserAndSavesTheName() {
        Phone.login(newMobile())
        val info = open(MineInfoFragment::class.java)
        tap(R.id.ll_name)
        assertTrue(Phone.waitUntil { Phone.texts().contains("修改用户名") })
        val editor = (Phone.top as SimpleFragmentActivity).supportFragmentManager.fragments.first() as MineEditFragment
        // Matching ownerId shows that the editor is opened with the current user's data.
        assertEquals(LoginManager.getUserInfo()?.ownerId, editor.getMViewModel().mEditUserEntity?.ownerId)
        type(R.id.ed_input_exchange, "新名字")
        assertTrue(Phone.waitUntil { enabled(R.id.btn_confirm) })
        tap(R.id.btn_confirm)
        assertTrue(Phone.waitUntil { Phone.top === info && info.findViewById<TextView>(R.id.tv_name).text == "新名字" })
        assertEquals("新名字", LoginManager.getUserInfo()?.userName)
    }

    @Test
    fun nameMustNotBeEmptyNorLongerThanElevenCharacters() {
        open(MineEditFragment::class.java)
        // Twelve characters keep confirm disabled, eleven enable it, and an empty field disables
        // it again.
        type(R.id.ed_input_exchange, "一二三四五六七八九十一二")
        assertFalse(enabled(R.id.btn_confirm))
        type(R.id.ed_input_exchange, "一二三四五六七八九十一")
        assertTrue(Phone.waitUntil { enabled(R.id.btn_confirm) })
        type(R.id.ed_input_exchange, "")
        assertTrue(Phone.waitUntil { !enabled(R.id.btn_confirm) })
    }

    @Test
    fun settingsMusicCacheWeChatAndLogout() {
        val mobile = newMobile()
        Phone.login(mobile)
        // A 4096-byte file in the cache dir makes the cache size non-zero, so clearing it shows up
        // as the change to 0K.
        File(Phone.app.cacheDir, "cache.bin").writeBytes(ByteArray(4096))
        val settings = open(MineSettingFragment::class.java)
        val text = { id: Int -> settings.findViewById<TextView>(id).text.toString() }
        assertEquals(mobile.take(3) + "****" + mobile.takeLast(4), text(R.id.tv_phone_value))

        // The music row toggles the same SP_KEY_VOICE preference as the voice icon on home, and it
        // also stops playback.
        tap(R.id.ll_music)
        assertEquals(false, SPUtils.getSp("SP_KEY_VOICE", true))
        assertFalse(settings.findViewById<CompoundButton>(R.id.switch_music).isChecked || AppApplication.isPlay())

        assertNotEquals("0K", text(R.id.tv_cache))
        tap(R.id.ll_cache)
        assertEquals("0K", text(R.id.tv_cache))

        try {
            // The openid property gives the bind action an identity. Binding flips the row to
            // bound, and unbinding needs the confirm dialog first.
            System.setProperty("umeng.wechat.openid", "wx-$mobile")
            assertEquals("未绑定", text(R.id.tv_wx_value))
            tap(R.id.ll_wx)
            assertTrue(Phone.waitUntil { text(R.id.tv_wx_value) == "已绑定" })
            tap(R.id.ll_wx)
            Phone.click("确认")
            assertTrue(Phone.waitUntil { text(R.id.tv_wx_value) == "未绑定" })
        } finally {
            System.clearProperty("umeng.wechat.openid")
        }

        // Logout asks for confirmation, then closes settings, shows the login select screen and
        // clears LoginManager's login.
        tap(R.id.btn_login_out)
        Phone.click("确认")
        assertTrue(Phone.waitUntil { settings.isDestroyed && Phone.top is LoginSelectActivity })
        assertFalse(LoginManager.isLogin())
    }

    @Test
    fun changePhoneChecksTheOldOneAndKeepsTheNewToken() {
        val old = newMobile()
        val new = newMobile()
        Phone.login(old)
        // The token is saved before the change so the test can show that the change hands out a
        // new one.
        val token = LoginManager.getToken()
        val page = open(EditPhoneFragment::class.java)
        type(R.id.ed_input_phone, old)
        // Typing the number that is logged in shows the iv_right mark before the new number is
        // entered.
        assertTrue(Phone.waitUntil { page.findViewById<View>(R.id.iv_right).visibility == View.VISIBLE })
        type(R.id.ed_input_phone_new, new)
        // The code is sent to the new number, not the old one.
        tap(R.id.tv_send_code)
        assertTrue(Phone.waitUntil { Phone.server.smsCode(new) != null })
        type(R.id.ed_input_code, Phone.server.smsCode(new)!!)
        assertTrue(Phone.waitUntil { enabled(R.id.btn_confirm) })
        tap(R.id.btn_confirm)
        assertTrue(Phone.waitUntil { page.isDestroyed })
        // The local copy masks the new number with spaces around the stars (139 **** 5678), while
        // the server returns it without spaces (139****5678).
        assertEquals(new.substring(0, 3) + " **** " + new.substring(7), LoginManager.getUserInfo()?.mobile)
        assertNotEquals(token, LoginManager.getToken())
        var mobile: String? = null
        APPModel.httpGetUserInfo().observeForever { mobile = it.data?.mobile }
        assertTrue(Phone.waitUntil { mobile == new.take(3) + "****" + new.takeLast(4) })
    }

    @Test
    fun aWrongOldPhoneIsRefused() {
        Phone.login(newMobile())
        val page = open(EditPhoneFragment::class.java)
        // A number other than the logged-in one is refused with a toast as soon as it is typed.
        // Confirm then stays disabled even with the other fields filled.
        type(R.id.ed_input_phone, newMobile())
        assertTrue(Phone.waitUntil { Phone.toast() == "原手机号不正确" })
        type(R.id.ed_input_phone_new, newMobile())
        type(R.id.ed_input_code, "123456")
        Phone.run(200)
        assertFalse(enabled(R.id.btn_confirm))
        assertEquals(View.GONE, page.findViewById<View>(R.id.iv_right).visibility)
    }
}
