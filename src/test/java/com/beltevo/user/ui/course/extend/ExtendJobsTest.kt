/*
 * Checks extension material for an unlocked course. A fresh redemption unlocks course 1,
 * MyExtendActivity lists two PDFs, and tapping one prompts a download. The downloaded file then
 * opens in ExtendDisplayActivity with page navigation. The local path is stored in the beltevo
 * preferences under the file's URL, and a later tap opens that stored path instead of prompting
 * again.
 */
package com.beltevo.user.ui.course.extend

import android.content.Context
import android.content.Intent
import android.view.View
import com.beltevo.user.Phone
import com.beltevo.user.R
import com.beltevo.user.net.APPModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** J8 拓展玩法：课程的 PDF 资料 */
@RunWith(RobolectricTestRunner::class)
class ExtendJobsTest {

    @Test
    fun unlockedCourseListsTwoPdfsDownloadsOneAndPagesForward() {
        Phone.login("13800000811")
        Phone.server.registerExchangeCode("PDF-0811", 1)
        var code = -1
        // A null code becomes -1, so the wait passes only on code 0.
        APPModel.httpExchangeCourse("PDF-0811").observeForever { code = it.code ?: -1 }
        assertTrue(Phone.waitUntil { code == 0 })

        Phone.open(Intent(Phone.app, MyExtendActivity::class.java).putExtra("courseId", 1))
        assertTrue(Phone.waitUntil { Phone.viewWithText("颜色练习册") != null && Phone.viewWithText("线条描红") != null })
        (Phone.viewWithText("颜色练习册")!!.parent as View).performClick()
        // Tapping the row of a file not downloaded yet shows the not-downloaded prompt with a
        // download button.
        Phone.run(100)
        assertTrue(Phone.texts().contains("课程未下载"))
        Phone.click("下载")
        assertTrue(Phone.waitUntil { Phone.top is ExtendDisplayActivity && Phone.texts().contains("1 / 3") })
        val url = Phone.server.baseUrl() + "media/pdf/1/colors.pdf"
        val path = Phone.app.getSharedPreferences("beltevo", Context.MODE_PRIVATE).getString(url, null)!!
        assertTrue(File(path).length() > 0)

        val display = Phone.top
        // Three next taps on a three-page file stop at 3 / 3, so paging is kept within the page
        // count; one prev tap then shows 2 / 3.
        display.findViewById<View>(R.id.next_btn).performClick()
        display.findViewById<View>(R.id.next_btn).performClick()
        display.findViewById<View>(R.id.next_btn).performClick()
        Phone.run(50)
        assertTrue(Phone.texts().contains("3 / 3"))
        display.findViewById<View>(R.id.prev_btn).performClick()
        Phone.run(50)
        assertTrue(Phone.texts().contains("2 / 3"))

        display.finish()
        Phone.run(100)
        (Phone.viewWithText("颜色练习册")!!.parent as View).performClick()
        Phone.run(100)
        // With the file already on disk, the same row must open a new display whose pdf extra is
        // the stored path.
        assertTrue(Phone.top is ExtendDisplayActivity && Phone.top !== display)
        assertEquals(path, Phone.top.intent.getStringExtra("pdf"))
    }
}
