/*
 * Robolectric tests for the works square on the home screen and for one lesson's works page, with
 * top-level helpers shared inside the module. loginNewUser logs in a fresh number, and publishWork
 * posts a work for the current user through APPModel. await turns a LiveData reply into a value by
 * observing it until Phone.waitUntil sees an answer. The square tests read the list straight from
 * the RecyclerView's adapter, so counts, order and like state are checked on the same data the
 * rows are bound from.
 */
package com.beltevo.user.ui.works

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.beltevo.user.Phone
import com.beltevo.user.R
import com.beltevo.user.constants.aUpdateCheck
import com.beltevo.user.entity.ProductionItemEntity
import com.beltevo.user.net.APPModel
import com.beltevo.user.ui.course.publish.PublishProductionFragment
import com.beltevo.user.ui.home.HomeActivity
import com.beltevo.user.ui.works.details.WorksDetailsFragment
import com.beltevo.user.ui.works.mine.MineSquareActivity
import com.beltevo.user.ui.works.works.HomeWorksFragment
import com.welnonia.library_base.base.recycle.BindingRecycleAdapter
import com.welnonia.library_base.base.simple.SimpleFragmentActivity
import com.welnonia.library_base.entity.BaseTEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A counter shared by loginNewUser and publishWork, so numbers and file names keep changing within
 * one run.
 */
private var mobiles = 0L

/** 新用户登录（每次一个没用过的手机号），返回手机号 */
internal fun loginNewUser() = ("139" + ((System.nanoTime() / 1000 + mobiles++) % 100000000).toString().padStart(8, '0')).also { Phone.login(it) }

/** 等一个请求（走应用的接口）的回答 */
internal fun <T> await(live: LiveData<BaseTEntity<T>>): BaseTEntity<T> {
    var out: BaseTEntity<T>? = null
    live.observeForever { out = it }
    // Fails the test if no answer arrives within the wait, so the following !! only runs once a
    // reply is in.
    assertTrue(Phone.waitUntil { out != null })
    return out!!
}

/** 当前用户在一节免费课上发表作品，返回作品ID */
internal fun publishWork(sectionId: Int, content: String, video: Boolean = false): String {
    // URLs point at the test server's media paths. A picture work gets two PNG URLs joined by a
    // comma and worksType 0; a video work gets one MP4 and worksType 1.
    val name = "${Phone.server.baseUrl()}media/${if (video) "video" else "img/600x800"}/w${mobiles++}"
    val urls = if (video) "$name.mp4" else "$name-a.png,$name-b.png"
    val map = hashMapOf<String, Any>("sectionId" to sectionId, "content" to content, "worksType" to if (video) 1 else 0, "worksUrl" to urls)
    // The reply's data is read as a map and its worksId string is returned; any other shape fails
    // with a cast error.
    return (await(APPModel.httpPutPublishing(map)).data as Map<*, *>)["worksId"] as String
}

/** 页面里的第一个（某类）Fragment */
internal inline fun <reified T> fragmentOf(activity: Activity): T =
    (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<T>().first()

/** J9 作品广场，J10 一节课的作品 */
@RunWith(RobolectricTestRunner::class)
class WorksJobsTest {

    private fun worksOf(fragment: HomeWorksFragment) =
        @Suppress("UNCHECKED_CAST") (fragment.recycleView.adapter as BindingRecycleAdapter<ProductionItemEntity>).dataList

    private fun itemOf(fragment: HomeWorksFragment, worksId: String): View =
        fragment.recycleView.findViewHolderForAdapterPosition(worksOf(fragment).indexOfFirst { it.worksId == worksId })!!.itemView

    private fun openSquare(): HomeWorksFragment {
        aUpdateCheck = true
        val home = Phone.open(Intent(Phone.app, HomeActivity::class.java))
        // Index 1 of the home pager is the square tab, and the wait covers its first page load.
        home.findViewById<ViewPager2>(R.id.vp_main).currentItem = 1
        val square = fragmentOf<HomeWorksFragment>(home)
        assertTrue(Phone.waitUntil { worksOf(square).isNotEmpty() })
        return square
    }

    @Test
    fun squareShowsWorksPagedLikesAndTakesBackTheDetailsCounts() {
        loginNewUser()
        publishWork(111, "小画家的太阳")
        publishWork(112, "小画家的线条")
        val video = publishWork(211, "小画家拍手", video = true)
        loginNewUser()
        val other = listOf(111, 112, 211).map { publishWork(it, "同学的作品$it") }
        val square = openSquare()
        // The first page holds 10 works, newest first, so the second user's three works come back
        // in reverse publish order.
        assertEquals(10, worksOf(square).size)
        assertEquals(other.reversed(), worksOf(square).take(3).map { it.worksId })
        assertTrue(Phone.texts().containsAll(listOf("同学的作品211", "小画家拍手")))
        assertEquals(View.VISIBLE, itemOf(square, video).findViewById<View>(R.id.iv_video).visibility)
        assertEquals(View.GONE, itemOf(square, other[0]).findViewById<View>(R.id.iv_video).visibility)

        val praise = itemOf(square, video).findViewById<TextView>(R.id.tv_praise)
        // The like shows as selected with count 1 right away. The details page then loads the same
        // count and state from the server.
        praise.performClick()
        assertTrue(praise.isSelected)
        assertEquals("1", praise.text)
        itemOf(square, video).performClick()
        Phone.run(50)
        val details = fragmentOf<WorksDetailsFragment>(Phone.top).requireView()
        assertTrue(Phone.waitUntil { details.findViewById<TextView>(R.id.tv_praise).text == "1" })
        assertTrue(details.findViewById<TextView>(R.id.tv_praise).isSelected)
        // Sending the comment through the IME send action adds it to the list and raises the count
        // to 1.
        details.findViewById<TextView>(R.id.edit_comment).apply { text = "拍得真齐" }.onEditorAction(EditorInfo.IME_ACTION_SEND)
        assertTrue(Phone.waitUntil { details.findViewById<TextView>(R.id.tv_comment).text == "1"
            && (details.findViewById<RecyclerView>(R.id.rv_list).adapter as BindingRecycleAdapter<*>).dataList.size == 1 })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))  // 新评论之后页面延后 200 毫秒的滚动先跑完
        details.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(Phone.waitUntil { Phone.top is HomeActivity })
        // Back on the square, the item holds the liked flag and the praise and comment counts from
        // the details page, without a reload.
        val item = worksOf(square).first { it.worksId == video }
        assertEquals(listOf(1, 1, 1), listOf(item.liked, item.praseCount, item.commentCount))
        assertTrue(itemOf(square, video).findViewById<TextView>(R.id.tv_praise).isSelected)

        // A swipe loads the next page. The test then expects more than 10 items, the work with id
        // 1 among them, and no repeated ids.
        Phone.swipeUp(square.recycleView)
        assertTrue(Phone.waitUntil { worksOf(square).size > 10 })
        assertTrue(worksOf(square).any { it.worksId == "1" })
        assertEquals(worksOf(square).size, worksOf(square).map { it.worksId }.toSet().size)
    }

    @Test
    fun aFailedLikeIsTakenBack() {
        loginNewUser()
        val work = publishWork(111, "马上删掉的画")
        val square = openSquare()
        // The work is deleted after the square has loaded it, so the like request fails and the
        // selected state is rolled back.
        assertEquals(0, await(APPModel.httpWorkDelete(work)).code)
        val praise = itemOf(square, work).findViewById<TextView>(R.id.tv_praise)
        praise.performClick()
        assertTrue(praise.isSelected)
        assertTrue(Phone.waitUntil { !praise.isSelected })
    }

    @Test
    fun lessonSquareShowsItsWorksAndPublishesOrShowsMine() {
        fun open() = Phone.open(Intent(Phone.app, MineSquareActivity::class.java)
            .putExtra("courseId", 1).putExtra("chapterId", 11).putExtra("lessonId", 111)) as MineSquareActivity
        loginNewUser()
        // The page for lesson 111 lists only works of that section. A new user there gets the
        // publish button, which opens PublishProductionFragment.
        val lesson = fragmentOf<HomeWorksFragment>(open())
        assertTrue(Phone.waitUntil { worksOf(lesson).size >= 2 })
        assertTrue(worksOf(lesson).all { it.sectionId == 111 })
        assertTrue(Phone.texts().containsAll(listOf("我画的红太阳和蓝天", "边唱边画三原色")))
        Phone.click("发表作品")
        assertTrue((Phone.top as SimpleFragmentActivity).supportFragmentManager.fragments.any { it is PublishProductionFragment })

        // For 13800000001 this lesson shows the view-my-work button, which opens details with
        // worksId 1.
        Phone.login("13800000001")
        open()
        assertTrue(Phone.waitUntil { Phone.viewWithText("查看我的作品") != null })
        Phone.run(600)  // ClickInformBack 忽略 526 ms 内的再次点击
        Phone.click("查看我的作品")
        assertEquals("1", fragmentOf<WorksDetailsFragment>(Phone.top).requireArguments().getString("worksId"))
    }
}
