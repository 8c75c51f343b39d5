/*
 * Robolectric tests for the contact, about, built-in web page and update screens, plus the
 * download helper. openPage opens these pages inside SimpleFragmentActivity, and outgoing intents
 * are read from the end of Phone.outside. The update test calls UpdateManger and DownLoadManger
 * directly instead of going through the page's buttons. It checks where the update button sends
 * the user and in what order the download callbacks arrive.
 */
package com.beltevo.user.ui.mine.about

import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.beltevo.user.Phone
import com.beltevo.user.R
import com.beltevo.user.manager.UpdateManger
import com.beltevo.user.ui.mine.contact.MineContactFragment
import com.welnonia.library_base.base.simple.SimpleFragmentActivity
import com.welnonia.library_base.entity.SimpleClazzEntity
import com.welnonia.library_base.entity.UpDateEntity
import com.welnonia.library_base.manager.DownLoadManger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** J23 联系我们，J24 关于与检查更新，J25 内置网页，J27 更新管理与下载 */
@RunWith(RobolectricTestRunner::class)
class AboutJobsTest {

    private fun openPage(clazz: Class<out Fragment>) = Phone.open(
        Intent(Phone.app, SimpleFragmentActivity::class.java).putExtra(SimpleFragmentActivity.SIMPLE_FRAGMENT, SimpleClazzEntity(clazz))
    )

    @Test
    fun contactCopiesEmailAndWechatAndDials() {
        val page = openPage(MineContactFragment::class.java)
        val clipboard = Phone.app.getSystemService(ClipboardManager::class.java)
        // The email and contact-ID rows copy to the clipboard and toast. The 600 ms runs between
        // taps let the repeated-click guard pass each one.
        page.findViewById<View>(R.id.ll_email).performClick()
        assertEquals("service@mail.example", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("已复制", Phone.toast())
        Phone.run(600)
        page.findViewById<View>(R.id.ll_wx).performClick()
        assertEquals("service_wx001", clipboard.primaryClip!!.getItemAt(0).text)
        Phone.run(600)
        // The call row only opens the dialer with ACTION_DIAL and the tel: number; nothing is
        // dialled.
        page.findViewById<View>(R.id.ll_call).performClick()
        Phone.run(50)
        assertEquals(Intent.ACTION_DIAL, Phone.outside.last().action)
        assertEquals("tel:4000000000", Phone.outside.last().data.toString())
    }

    @Test
    fun aboutShowsVersionAndCheckFindsTheNewerOne() {
        val page = openPage(MineAboutFragment::class.java)
        assertTrue(Phone.texts().contains("2.0.7"))
        // The page shows the installed version, and the check finds a newer version on the test
        // server, showing its notes with both cancel and update buttons.
        page.findViewById<View>(R.id.ll_update).performClick()
        assertTrue(Phone.waitUntil { Phone.viewWithText("新版本V2.1.0") != null })
        assertTrue(Phone.texts().any { it.startsWith("更新内容:\n1. 新增音乐律动课程") })
        assertTrue(Phone.texts().containsAll(listOf("取消", "更新")))
    }

    @Test
    fun agreementOpensInTheWebPageAndBackWalksItsHistory() {
        val about = openPage(MineAboutFragment::class.java)
        about.findViewById<View>(R.id.ll_agreement).performClick()
        assertTrue(Phone.waitUntil { Phone.top !== about })
        val web = Phone.top
        assertTrue(Phone.texts().contains("用户协议"))
        val webView = web.findViewById<WebView>(R.id.web_contact)
        assertEquals("https://files.example/user_agreement.html", webView.url)
        // History entries are pushed through the shadow so that back has two pages to walk. The
        // first back returns to the agreement URL and keeps the page open; the second finishes it
        // and leads to the WebView being destroyed.
        shadowOf(webView).pushEntryToHistory(webView.url)
        webView.loadUrl("https://files.example/privacy_policy2.html")
        shadowOf(webView).pushEntryToHistory(webView.url)
        web.onBackPressed()
        assertEquals("https://files.example/user_agreement.html", webView.url)
        assertFalse(web.isFinishing)
        web.onBackPressed()
        assertTrue(web.isFinishing)
        Phone.run(100)
        assertTrue(shadowOf(webView).wasDestroyCalled())
    }

    @Test
    fun updateGoesToStoreOrBrowserAndDownloadManagerSavesTheFile() {
        val page = openPage(MineAboutFragment::class.java) as FragmentActivity
        // This entity produces a dialog without a cancel button, so the update button is the only
        // way out.
        UpdateManger(page).showDialog(UpDateEntity("2.2.0", "2.0.0", 0, "修复问题", 1, true), page.supportFragmentManager)
        Phone.run(100)
        assertTrue(Phone.viewWithText("新版本V2.2.0") != null && Phone.viewWithText("取消") == null)
        Phone.click("更新")
        // With no store app installed, update opens a web store page. Once a store package is
        // installed through the package manager shadow, the same button targets that package with
        // a market: URI.
        assertEquals("https://sj.qq.com/myapp/detail.htm?apkName=com.beltevo.user", Phone.outside.last().data.toString())
        shadowOf(Phone.app.packageManager).installPackage(PackageInfo().apply { packageName = "com.xiaomi.market" })
        Phone.click("更新")
        assertEquals("com.xiaomi.market", Phone.outside.last().`package`)
        assertEquals("market://details?id=com.beltevo.user", Phone.outside.last().data.toString())

        // Events are recorded as strings so the order start, final progress 100, success path can
        // be checked in one assertion.
        val events = ArrayList<String>()
        DownLoadManger(page, object : DownLoadManger.DownloadBackListener {
            override fun onDownLoadStart(key: String) { events.add("start $key") }
            override fun onDownLoadProgress(key: String, progress: Int) { events.add("progress $progress") }
            override fun onDownLoadSucceed(key: String, path: String) { events.add(path) }
            override fun onDownLoadError(key: String, mag: String) { events.add("error $mag") }
        }).startDownLoad("bgm", Phone.server.baseUrl() + "media/audio/bgm.wav", "bgm.wav")
        // Waits for at least three events whose last one is not progress, meaning the success or
        // error call has arrived.
        assertTrue(Phone.waitUntil { events.size > 2 && !events.last().startsWith("progress") })
        // Downloaded files land in cacheDir/Download under the name passed to startDownLoad.
        val path = page.cacheDir.absolutePath + "/Download/bgm.wav"
        assertEquals(listOf("start bgm", "progress 100", path), listOf(events.first(), events[events.size - 2], events.last()))
        assertTrue(File(path).length() > 1000)
        assertNull(events.find { it.startsWith("error") })

        // 写不成文件时，错误也回到主线程
        File(page.cacheDir, "Download/bgm2.wav").mkdirs()
        // The directory made just above has the target file's name, so writing fails. The listener
        // records whether the error arrived on the main looper, and exactly one true is expected.
        val errors = ArrayList<Boolean>()
        DownLoadManger(page, object : DownLoadManger.DownloadBackListener {
            override fun onDownLoadStart(key: String) {}
            override fun onDownLoadProgress(key: String, progress: Int) {}
            override fun onDownLoadSucceed(key: String, path: String) {}
            override fun onDownLoadError(key: String, mag: String) { errors.add(Looper.myLooper() == Looper.getMainLooper()) }
        }).startDownLoad("bgm2", Phone.server.baseUrl() + "media/audio/bgm.wav", "bgm2.wav")
        assertTrue(Phone.waitUntil { errors.isNotEmpty() })
        assertEquals(listOf(true), errors)
    }
}
