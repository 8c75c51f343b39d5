/*
 * Tests unlocking a course with an exchange code through the album QR path and the manual input
 * page, against a server that accepts only codes the test registers. qrPicture encodes text as a
 * 240x240 QR code, writes it as a PNG in the cache directory and returns its file Uri. That Uri is
 * fed back to ScanActivity as the result of its ACTION_PICK intent. NATIVE graphics mode runs the
 * Bitmap pixel writes and PNG compression on real native graphics.
 */
package com.beltevo.user.ui.course.exchange

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.beltevo.user.Phone
import com.beltevo.user.R
import com.beltevo.user.ui.course.a_home.CourseActivity
import com.beltevo.user.ui.course.scan.ScanActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/** J7 兑换码解锁课程（购买校验保持有效：只有测试登记的兑换码可用） */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExchangeJobsTest {

    /** 相册里一张印着这段文字的二维码图片 */
    private fun qrPicture(text: String): Uri {
        // matrix[x, y] is true for dark modules, which become black pixels; every one of the
        // 240x240 pixels is set individually.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        val bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888)
        for (x in 0 until 240) for (y in 0 until 240) bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        // The file is named after the code text, so the text must be usable as a file name.
        val file = File(Phone.app.cacheDir, "$text.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    @Test
    fun aRefusedCodeUnlocksNothingThenARegisteredOneUnlocksTheCourse() {
        shadowOf(Phone.app).grantPermissions(Manifest.permission.CAMERA)
        Phone.login("13900000701")
        val course = Phone.open(Intent(Phone.app, CourseActivity::class.java).putExtra("id", 2).putExtra("title", ""))
        assertTrue(Phone.waitUntil { Phone.viewWithText("小鼓咚咚") != null })
        assertTrue(Phone.texts().containsAll(listOf("免费试看", "已锁定")))
        var lesson = Phone.viewWithText("小鼓咚咚") as View
        // Climbs from the title to the first ancestor that has a click listener.
        while (!lesson.hasOnClickListeners()) lesson = lesson.parent as View
        lesson.performClick()
        Phone.run(50)
        Phone.click("解锁")
        val scan = Phone.top as ScanActivity

        // 相册选一张未登记兑换码的二维码：走扫码的路，被替身拒绝
        Phone.click("相册")
        // The last intent the app sent outside must be the album picker; answering it with the QR
        // Uri runs the scan path.
        val pick = Phone.outside.last()
        assertEquals(Intent.ACTION_PICK, pick.action)
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, Intent().setData(qrPicture("J7-NOT-SOLD")))
        assertTrue(Phone.waitUntil { Phone.toast() == "兑换码无效" })
        assertTrue(Phone.top === scan)

        // 测试登记一个兑换码后手动输入：确认弹窗，兑换，扫码与输入页关闭，课程的课时解锁
        Phone.server.registerExchangeCode("J7-SOLD", 2)
        Phone.run(600) // 应用的防重复点击：526 ms 内的再次点击不算
        Phone.click("输入兑换码")
        Phone.top.findViewById<EditText>(R.id.ed_input_exchange).setText("J7-SOLD")
        // The confirm button is enabled only once the field has text, so the test waits for it
        // before tapping.
        assertTrue(Phone.waitUntil { Phone.top.findViewById<Button>(R.id.btn_confirm).isEnabled })
        Phone.run(600)
        Phone.click("兑换")
        // The first 兑换 opens a confirmation window titled with the course name; the second 兑换
        // confirms it, which must close scan and return to the course with two lessons not yet
        // studied.
        assertTrue(Phone.waitUntil { Phone.windows().last().findViewById<TextView>(R.id.tv_title)?.text == "音乐律动" })
        Phone.click("兑换")
        assertTrue(Phone.waitUntil { Phone.top === course && Phone.texts().count { it == "未学习" } == 2 })
        assertTrue(scan.isDestroyed)
    }

    @Test
    fun anEmptyCodeIsNotSent() {
        shadowOf(Phone.app).grantPermissions(Manifest.permission.CAMERA)
        Phone.login("13900000702")
        Phone.open(Intent(Phone.app, ScanActivity::class.java).putExtra("mCourseID", 2))
        Phone.click("输入兑换码")
        val input = Phone.top.findViewById<EditText>(R.id.ed_input_exchange)
        input.setText("J7")
        assertTrue(Phone.waitUntil { Phone.top.findViewById<Button>(R.id.btn_confirm).isEnabled })
        Phone.run(600) // 应用的防重复点击：526 ms 内的再次点击不算
        // 清空后立刻点“兑换”（按钮还没变灰）
        input.setText("")
        // Clicking right after clearing must still be refused: after 1.5 s exactly one toast has
        // been shown, and it asks for a code.
        Phone.top.findViewById<Button>(R.id.btn_confirm).performClick()
        Phone.run(1500)
        assertEquals("请输入兑换码", Phone.toast())
        assertEquals(1, ShadowToast.shownToastCount())
    }
}
