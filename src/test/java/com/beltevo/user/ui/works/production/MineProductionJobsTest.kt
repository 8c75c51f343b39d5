/*
 * Checks the my-works screen: it publishes one work for section 111 as a fresh account, then opens
 * MineProductionActivity. It then walks the course tabs and lesson rows, following each row kind
 * (locked, unpublished, published) to the screen it opens and back. tapItem and Phone.waitUntil
 * bridge the asynchronous loads between steps. The last step rereads the published row to confirm
 * it was updated from the details page's result.
 */
package com.beltevo.user.ui.works.production

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.beltevo.user.Phone
import com.beltevo.user.R
import com.beltevo.user.net.APPModel
import com.beltevo.user.ui.course.publish.PublishProductionFragment
import com.beltevo.user.ui.course.scan.ScanActivity
import com.welnonia.library_base.base.simple.SimpleFragmentActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.random.Random

/** J13 我的作品：每门课一页，按章列出各节（未解锁、已发表、未发表） */
@RunWith(RobolectricTestRunner::class)
class MineProductionJobsTest {

    /** 点击显示这段文字的列表项 */
    private fun tapItem(text: String) {
        // Climbs from the text view to the nearest ancestor with a click listener, since the
        // listener sits on the row and not on the text; viewWithText!! fails when the text is
        // missing.
        var v = Phone.viewWithText(text)!!
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        Phone.run(100)
    }

    @Test
    fun lessonsOfTheCourseShowLockedPublishedAndUnpublished() {
        // The random eight-digit suffix gives a new account each run, so it has no earlier works.
        Phone.login("139" + Random.nextInt(10000000, 99999999))
        // 第一节先发表一个作品（应用的接口）
        var published = false
        // published turns true only when the response carries data, and the wait below depends on
        // it.
        APPModel.httpPutPublishing(hashMapOf("courseId" to 1, "chapterId" to 11, "sectionId" to 111, "content" to "红黄蓝",
            "worksType" to 0, "worksUrl" to Phone.server.baseUrl() + "media/img/600x800/j13.png")).observeForever { published = it.data != null }
        assertTrue(Phone.waitUntil { published })

        // Opened for course 2; the selected tab is checked first, then tab 0 is picked to reach
        // course 1.
        val page = Phone.open(Intent(Phone.app, MineProductionActivity::class.java).putExtra("courseId", 2)) as MineProductionActivity
        assertTrue(Phone.waitUntil { Phone.viewWithText("小鼓咚咚") != null })
        assertEquals("音乐律动", page.findViewById<TabLayout>(R.id.tab_production).run { getTabAt(selectedTabPosition)!!.text })
        page.findViewById<TabLayout>(R.id.tab_production).getTabAt(0)!!.select()
        assertTrue(Phone.waitUntil { Phone.viewWithText("第一章") != null && Phone.viewWithText("第二章") != null })
        // 已发表：显示统计
        val published111 = Phone.viewWithText("认识红黄蓝")!!.parent as View
        assertEquals(View.VISIBLE, published111.findViewById<View>(R.id.ll_info).visibility)
        assertEquals(View.GONE, published111.findViewById<View>(R.id.tv_next).visibility)
        // 第一章：一节已发表、一节未发表、一节未解锁；第二章都未解锁
        val course1 = page.supportFragmentManager.fragments.first { it.arguments?.getInt("CourseID") == 1 }.requireView()
        // Filters course 1's texts down to the two state labels, giving one unpublished section
        // and three locked ones across both chapters.
        assertEquals(listOf("未发表>>", "未解锁", "未解锁", "未解锁"), Phone.texts(listOf(course1)).filter { it == "未发表>>" || it == "未解锁" })

        // A locked lesson offers 解锁, which leads to ScanActivity.
        tapItem("未解锁")
        Phone.click("解锁")
        assertTrue(Phone.waitUntil { Phone.top is ScanActivity })
        Phone.top.finish()
        assertTrue(Phone.waitUntil { Phone.top is MineProductionActivity })

        // An unpublished lesson opens the publish fragment.
        tapItem("未发表>>")
        assertTrue(Phone.waitUntil { Phone.top is SimpleFragmentActivity })
        assertTrue((Phone.top as SimpleFragmentActivity).supportFragmentManager.fragments.any { it is PublishProductionFragment })
        Phone.top.finish()
        assertTrue(Phone.waitUntil { Phone.top is MineProductionActivity })

        // 点赞；详情页返回的结果更新这一项（浏览数）
        val praise = published111.findViewById<TextView>(R.id.tv_praise)
        // The count rises to 1 straight after the click.
        praise.performClick()
        assertEquals("1", praise.text)
        tapItem("认识红黄蓝")
        // 看一会儿作品（图片载入、取色完成）再返回
        assertTrue(Phone.waitUntil { Phone.texts().contains("红黄蓝") && Phone.top.findViewById<View>(R.id.view_background)?.alpha == 0.8f })
        Phone.top.onBackPressed()
        assertTrue(Phone.waitUntil { Phone.top is MineProductionActivity })
        val item = Phone.viewWithText("认识红黄蓝")!!.parent as View
        // View and like counts both read 1 after coming back, so the row was updated from the
        // details page's result.
        assertEquals(listOf("1", "1"), listOf(item.findViewById<TextView>(R.id.tv_view).text, item.findViewById<TextView>(R.id.tv_praise).text))
    }
}
