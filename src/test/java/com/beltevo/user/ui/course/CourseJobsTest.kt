/*
 * Walks the course list, the course home, the lesson page and the locked-lesson path under
 * Robolectric against the test server, finding views by their visible text. tap climbs from a text
 * view to its first clickable ancestor, and badge reads the study-state label from the lesson row
 * two levels up. openCourse starts CourseActivity and waits for a given lesson title. Login state
 * set through Phone.login carries through each test, and the click and login-page guards make the
 * tests wait between taps.
 */
package com.beltevo.user.ui.course

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beltevo.user.Phone
import com.beltevo.user.R
import com.beltevo.user.constants.aUpdateCheck
import com.beltevo.user.entity.LessonStartEntity
import com.beltevo.user.net.APPModel
import com.beltevo.user.tools.video.CourseVideoActivity
import com.beltevo.user.ui.course.a_home.CourseActivity
import com.beltevo.user.ui.course.lesson.LessonActivity
import com.beltevo.user.ui.course.scan.ScanActivity
import com.beltevo.user.ui.home.HomeActivity
import com.beltevo.user.ui.login.LoginSelectActivity
import com.welnonia.library_base.base.recycle.BindingRecycleAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J3 课程列表，J4 课程主页（详情、章节、课时角标、未读红点），J5 课时页，锁定课时的解锁路径 */
@RunWith(RobolectricTestRunner::class)
class CourseJobsTest {

    /** 像手指点在文字上：交给能点击的那一层（列表条目、标签） */
    private fun tap(text: String) {
        // Fails with the current screen texts when the text is missing; the parent climb fails if
        // no clickable ancestor exists.
        var v = Phone.viewWithText(text) ?: throw AssertionError("没有“$text”：${Phone.texts()}")
        while (!v.isClickable) v = v.parent as View
        v.performClick()
        Phone.run(50)
    }

    /** 课时条目上的角标 */
    private fun badge(lesson: String) =
        (Phone.viewWithText(lesson)!!.parent.parent as View).findViewById<TextView>(R.id.tv_study_state).text.toString()

    /**
     * Returns only after the given lesson title has appeared, so callers can read badges right
     * away.
     */
    private fun openCourse(id: Int, lesson: String): CourseActivity {
        val course = Phone.open(Intent(Phone.app, CourseActivity::class.java).putExtra("id", id).putExtra("title", ""))
        assertTrue(Phone.waitUntil { Phone.viewWithText(lesson) != null })
        return course as CourseActivity
    }

    @Test
    fun courseTabListsTheCoursesAndOpensOne() {
        aUpdateCheck = true
        Phone.open(Intent(Phone.app, HomeActivity::class.java))
        assertTrue(Phone.waitUntil { Phone.viewWithText("音乐律动") != null })
        assertTrue(Phone.texts().contains("创意美术·启蒙"))
        // 封面由 Glide 换下占位图
        val cover = (Phone.viewWithText("音乐律动")!!.parent as ViewGroup).getChildAt(0) as ImageView
        // A null drawable counts as not yet loaded, so the wait keeps going.
        assertTrue(Phone.waitUntil { cover.drawable?.let { shadowOf(it).createdFromResId != R.drawable.image_error } == true })
        // 窗口比一列还窄（分屏）：排成一列
        RuntimeEnvironment.setQualifiers("w300dp")
        Phone.top.onConfigurationChanged(Phone.top.resources.configuration)
        var list: View = cover
        // Climbs from the cover to the enclosing RecyclerView to reach its GridLayoutManager.
        while (list !is RecyclerView) list = list.parent as View
        assertEquals(1, (list.layoutManager as GridLayoutManager).spanCount)
        tap("音乐律动")
        assertEquals(2, (Phone.top as CourseActivity).intent.getIntExtra("id", 0))
        assertTrue(Phone.waitUntil { Phone.viewWithText("拍拍手") != null })
    }

    @Test
    fun courseHomeShowsDetailsChaptersLessonsAndTheUnreadDot() {
        val course = openCourse(1, "圆圆的太阳")
        assertTrue(Phone.texts().containsAll(listOf("创意美术·启蒙", "详情", "第一章", "第二章")))
        // In chapter one the first two lessons are free previews and the third is locked; chapter
        // two's lessons appear only after its tab is tapped.
        assertEquals(listOf("免费试看", "免费试看", "已锁定"), listOf("认识红黄蓝", "会跳舞的线条", "圆圆的太阳").map(::badge))
        tap("第二章")
        assertTrue(Phone.waitUntil { Phone.viewWithText("海底世界") != null })
        assertEquals("已锁定", badge("我的小房子"))
        tap("详情")
        assertTrue(Phone.waitUntil { course.findViewById<RecyclerView>(R.id.recycle_details)?.isShown == true })
        @Suppress("UNCHECKED_CAST")
        val images = (course.findViewById<RecyclerView>(R.id.recycle_details).adapter as BindingRecycleAdapter<String>).dataList
        val base = Phone.server.baseUrl()
        assertEquals(listOf("${base}media/img/750x1000/course-1-a.png", "${base}media/img/750x1000/course-1-b.png"), images)

        // 未登录：拓展玩法、我的作品先要登录
        Phone.click("拓展玩法")
        assertTrue(Phone.top is LoginSelectActivity)
        Phone.top.finish()
        Phone.run(900) // 应用的防重复：526 ms 内的再次点击、800 ms 内再开登录页都不算
        Phone.click("我的作品")
        assertTrue(Phone.top is LoginSelectActivity)
        // 乐乐评论了朵朵在本课程的作品，朵朵登录后回到课程主页：红点亮起
        val red = course.findViewById<View>(R.id.view_red)
        assertEquals(View.GONE, red.visibility)
        // A second account comments on work 1, then the first account logs back in; closing the
        // login page returns to the course page, whose red dot must now be visible.
        Phone.login("13800000002")
        var commented = false
        APPModel.httpWorkComment("1", "颜色真好看").observeForever { commented = it.code == 0 }
        assertTrue(Phone.waitUntil { commented })
        Phone.login("13800000001")
        Phone.top.finish()
        assertTrue(Phone.waitUntil { Phone.top === course && red.visibility == View.VISIBLE })
    }

    @Test
    fun lessonPageShowsItsWorksAndStartsTheClass() {
        openCourse(1, "认识红黄蓝")
        tap("认识红黄蓝")
        assertEquals(111, (Phone.top as LessonActivity).intent.getIntExtra("LESSON_ID", 0))
        // The works header includes a count in parentheses, matched by a regex because the count
        // depends on server data.
        assertTrue(Phone.waitUntil { Phone.texts().any { it.matches(Regex("作品广场 \\(\\d+\\)")) } })
        assertTrue(Phone.texts().contains("认识红黄蓝"))
        Phone.click("开始上课")
        assertTrue(Phone.waitUntil { Phone.top is CourseVideoActivity })
        // The video page must receive a LessonStartEntity under the Entity extra, carrying the
        // lesson name and the server's video URL.
        val entity = Phone.top.intent.getParcelableExtra<LessonStartEntity>("Entity")!!
        assertEquals("认识红黄蓝", entity.lessonName)
        assertEquals("${Phone.server.baseUrl()}media/video/lesson-111.mp4", entity.videoFile)

        // 未解锁课程的课时：替身不给视频
        Phone.open(Intent(Phone.app, LessonActivity::class.java).putExtra("LESSON_ID", 113))
        assertTrue(Phone.waitUntil { Phone.viewWithText("圆圆的太阳") != null })
        Phone.run(600)
        Phone.top.findViewById<View>(R.id.btn_subject).performClick() // 横屏视频页之后窗口的先后不可靠：直接点本页的按钮
        // The expected outcome is a toast and no navigation: LessonActivity stays on top.
        assertTrue(Phone.waitUntil { Phone.toast() == "视频文件已丢失" })
        assertTrue(Phone.top is LessonActivity)
    }

    @Test
    fun aLockedLessonOffersUnlockingWhichOpensScanForTheCourse() {
        // A fresh account with no unlock taps the locked lesson, gets the unlock prompt, and
        // confirming must open ScanActivity for course 1.
        Phone.login("13900000301")
        openCourse(1, "圆圆的太阳")
        tap("圆圆的太阳")
        assertTrue(Phone.texts().contains("你还没有解锁该课程，是否解锁？"))
        Phone.click("解锁")
        assertEquals(1, (Phone.top as ScanActivity).mCourseID)
    }
}
