/*
 * Plays course lessons in CourseVideoActivity under Robolectric and checks resume, the
 * mobile-network warning, node pauses, watch and study modes, speed, lock, background music, the
 * end-of-video choices and study reporting. setUp and tearDown reset the static network type and
 * rOperatorPlay flag, and subscribe to mAPPInform so RefreshChapter values are collected in
 * reports. The helpers move the video clock by stepping the main looper in 100 ms slices and read
 * private fields by reflection to reach the music players. They also count circles drawn on the
 * seek bar. Each test enters from LessonActivity, waits for state 2 with a 60-second bar, then
 * steers time with watch and watchTo.
 */
package com.beltevo.user.tools.video

import android.app.Activity
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.beltevo.user.Phone
import com.beltevo.user.R
import com.beltevo.user.application.AppApplication
import com.beltevo.user.constants.rOperatorPlay
import com.beltevo.user.net.APPModel
import com.beltevo.user.ui.course.a_home.CourseActivity
import com.beltevo.user.ui.course.lesson.LessonActivity
import com.beltevo.user.view.CoursePlaySeekBar
import com.google.android.exoplayer2.Player
import com.welnonia.library_base.application.BaseApplication
import com.welnonia.library_base.entity.InformEntity
import com.welnonia.library_base.network.NetworkCallbackImpl
import com.welnonia.library_base.utils.SPUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** J6 课程视频：续播、非WIFI提示、节点暂停与重看、观看/学习模式、倍速、锁定、背景音乐、结束选择与学习上报 */
@RunWith(RobolectricTestRunner::class)
class CourseVideoJobsTest {

    /**
     * Collects the values of every RefreshChapter inform, which are the study reports that the
     * last test expects exactly once.
     */
    private val reports = ArrayList<Any>()
    private val inform = Observer<InformEntity> { if (it.key == "RefreshChapter") reports.add(it.value) }

    @Before
    fun setUp() {
        // Network type 1 is the baseline for each test; the first test switches it to 2 to trigger
        // the non-WIFI dialog.
        NetworkCallbackImpl.aCurrentNetWork = 1
        rOperatorPlay = false
        // observeForever needs the matching removeObserver in tearDown, or the observer would keep
        // adding to the list across later tests.
        BaseApplication.mAPPInform.observeForever(inform)
        reports.clear()
    }

    @After
    fun tearDown() {
        BaseApplication.mAPPInform.removeObserver(inform)
        NetworkCallbackImpl.aCurrentNetWork = 0
        rOperatorPlay = false
    }

    /**
     * requireViewById throws at once if the player or bar is missing, instead of returning null.
     */
    private val Activity.player get() = requireViewById<CourseVideoPlayer>(R.id.player_course)
    private val Activity.bar get() = requireViewById<CoursePlaySeekBar>(R.id.bar_progress)
    /** 控件点击有 526 ms 的防重复间隔（真实时间），点后让界面刷新一帧 */
    private fun Activity.tap(id: Int) {
        Phone.run(550)
        requireViewById<View>(id).performClick()
        watch(100)
    }

    /** 从课节页点"开始上课"进入视频页 */
    private fun startLesson(id: Int): Pair<Activity, CourseVideoActivity> {
        val lesson = Phone.open(Intent(Phone.app, LessonActivity::class.java).putExtra("LESSON_ID", id))
        Phone.run(550)
        Phone.click("开始上课")
        assertTrue(Phone.waitUntil { Phone.top is CourseVideoActivity })
        return lesson to Phone.top as CourseVideoActivity
    }

    /**
     * True once the player is in state 2 and the bar's max has become 60, matching the 01:00 total
     * time the first test checks.
     */
    private fun playing(video: Activity) = Phone.waitUntil { video.player.getACurrentState() == 2 && video.bar.max == 60 }

    /** 视频时钟随主线程的假时钟走：每步 100 ms */
    private fun watch(ms: Long) = repeat((ms / 100).toInt()) {
        // Each step idles the main looper by 100 ms and then runs pending work; watch(2000) makes
        // 20 steps, and anything under 100 ms makes none.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        Phone.run(0)
    }

    /** 一直看到第 sec 秒（或暂停、播完） */
    private fun watchTo(video: Activity, sec: Double) {
        var steps = 0
        // Stops when playback leaves state 2, the position reaches sec, or 1000 steps (100 s of
        // clock) pass; the extra step afterwards lets the bar catch up. For example,
        // watchTo(video, 11.5) stops at the first step at or past 11500 ms, so the bar then reads
        // 11.
        while (video.player.getACurrentState() == 2 && video.player.getCurrentPositionWhenPlaying() < sec * 1000 && steps++ < 1000) watch(100)
        watch(100)
    }

    /**
     * getDeclaredField looks only at the object's own class, not its superclasses, so the named
     * field must be declared there.
     */
    private fun Any.field(name: String): Any? = javaClass.getDeclaredField(name).also { it.isAccessible = true }.get(this)

    /** BackgroundMusicManager 的播放器是否在放 */
    private val Any.sounding get() = (field("mExoPlayer") as Player).playWhenReady

    /** 进度条上画出的节点数 */
    private fun nodesDrawn(video: Activity): Int {
        var circles = 0
        // Draws the bar onto a Canvas without a bitmap whose drawCircle only increments the
        // counter.
        video.bar.draw(object : Canvas() {
            override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) { circles++ }
        })
        return circles
    }

    @Test
    fun freeLessonResumesAfterTheMobileWarningAndEndsWithReplayAndLeave() {
        val url = Phone.server.baseUrl() + "media/video/lesson-111.mp4"
        // A saved progress of 10 for this URL makes playback resume near 10 s; the range up to
        // 14999 ms allows for the steps spent before the check.
        SPUtils.putVideoProgressSp(url, 10)
        // Type 2 holds playback behind the non-WIFI dialog, and background music must be off while
        // the dialog is shown.
        NetworkCallbackImpl.aCurrentNetWork = 2
        val (lesson, video) = startLesson(111)
        assertTrue(Phone.waitUntil { Phone.viewWithText("你正在使用非WIFI网络，播放将产生流量费用") != null })
        assertFalse(AppApplication.isPlay())
        Phone.click("继续播放")
        // Choosing to continue sets the static rOperatorPlay flag, which setUp and tearDown clear
        // so it does not carry into other tests.
        assertTrue(rOperatorPlay)
        assertTrue(playing(video))
        assertTrue(video.player.getCurrentPositionWhenPlaying() in 10000..14999)
        watchTo(video, 11.5)
        assertEquals(11, video.bar.progress)
        assertEquals("01:00", video.requireViewById<TextView>(R.id.tv_time_total).text)
        // Study mode draws two nodes on the bar; tapping view_click to show the controls and then
        // btn_change switches to watch mode, which draws none.
        assertEquals(2, nodesDrawn(video))
        video.tap(R.id.view_click)
        video.tap(R.id.btn_change)
        assertEquals(0, nodesDrawn(video))
        assertTrue(Phone.texts().contains("观看模式"))

        video.tap(R.id.tv_speed)
        Phone.click("2.0X")
        assertEquals("2.0X", video.requireViewById<TextView>(R.id.tv_speed).text)
        val before = video.player.getCurrentPositionWhenPlaying()
        watch(2000)
        // At 2.0X, 2000 ms of looper time should move the video by about 4000 ms; the 400 ms of
        // slack covers the step rounding.
        assertTrue(video.player.getCurrentPositionWhenPlaying() - before in 4000..4400)
        video.tap(R.id.view_click)
        // While locked, the speed label is hidden and only the lock icon stays shown; a second tap
        // on the lock brings the controls back.
        video.tap(R.id.iv_lock)
        assertTrue(Phone.viewWithText("2.0X") == null && video.requireViewById<View>(R.id.iv_lock).isShown)
        video.tap(R.id.iv_lock)
        assertTrue(Phone.viewWithText("2.0X") != null)
        // musicManager is a Kotlin lazy property, so its backing field is musicManager$delegate
        // holding a Lazy, and reading value creates the manager if it does not exist yet.
        val bgm = (video.field("musicManager\$delegate") as Lazy<*>).value!!
        assertEquals(Phone.server.baseUrl() + "media/audio/bgm-111.wav", bgm.field("mCurrentUrl"))
        assertTrue(bgm.sounding)
        video.tap(R.id.iv_music)
        assertFalse(bgm.sounding)

        // Reaching 60 s shows both the replay and leave choices; replay restarts from 0, so at 2.5
        // s the bar reads 2.
        watchTo(video, 60.0)
        assertTrue(Phone.waitUntil { Phone.texts().containsAll(listOf("重新播放", "退出本课")) })
        Phone.click("重新播放")
        assertTrue(Phone.waitUntil { video.player.getACurrentState() == 2 && Phone.viewWithText("重新播放") == null })
        watchTo(video, 2.5)
        assertEquals(2, video.bar.progress)
        watchTo(video, 60.0)
        assertTrue(Phone.waitUntil { Phone.viewWithText("退出本课") != null })
        Phone.click("退出本课")
        // Leaving must destroy both the video and lesson pages, restore background music, save
        // progress 60 for the URL and send no study report for this free lesson.
        assertTrue(video.isDestroyed && lesson.isDestroyed)
        assertNull(BaseApplication.mNetworkTools!!.mBindNetWorkBack)  // 网络变化不再找关掉的页面
        assertEquals(60, SPUtils.getVideoProgressSp(url, 0))
        assertTrue(AppApplication.isPlay())
        assertTrue(reports.isEmpty())
    }

    @Test
    fun studyModePausesAtANodeAndReplaySeeksBack() {
        // With SP_KEY_VOICE off, background music must stay off, which is checked at the end with
        // isPlay false.
        SPUtils.putSp("SP_KEY_VOICE", false)
        val video = startLesson(112).second
        assertTrue(playing(video))
        Phone.run(5200) // 节点只在开播 5 秒（真实时间）之后生效
        // In study mode the first node pauses playback near 15 s: the state becomes 5, the bar
        // reads 15, and mMusicNodeManager plays the node's audio.
        watchTo(video, 16.0)
        assertEquals(5, video.player.getACurrentState())
        assertEquals(15, video.bar.progress)
        assertTrue(Phone.texts().containsAll(listOf("再看一遍", "继续播放")))
        val audio = video.field("mMusicNodeManager")!!
        assertEquals(Phone.server.baseUrl() + "media/audio/node-112-1.wav", audio.field("mCurrentUrl"))
        assertTrue(audio.sounding)
        // Replay must drop the node audio manager, resume playing and seek back to between 6.5 and
        // 7 s, then pause at the same node again by 16 s.
        Phone.click("再看一遍")
        watch(300)
        assertEquals(null, video.field("mMusicNodeManager"))
        assertEquals(2, video.player.getACurrentState())
        assertTrue(video.player.getCurrentPositionWhenPlaying() in 6500..7000)
        watchTo(video, 16.0)
        assertEquals(5, video.player.getACurrentState())
        Phone.click("继续播放")
        // Continuing passes the node, so at 18.5 s the video is still in state 2 with the bar at
        // 18; backing out saves 18 as the progress.
        watchTo(video, 18.5)
        assertEquals(2, video.player.getACurrentState())
        assertEquals(18, video.bar.progress)
        video.tap(R.id.back_link)
        assertTrue(video.isDestroyed)
        assertEquals(18, SPUtils.getVideoProgressSp(Phone.server.baseUrl() + "media/video/lesson-112.mp4", 0))
        assertFalse(AppApplication.isPlay())
    }

    @Test
    fun watchModeSkipsNodes() {
        val video = startLesson(112).second
        assertTrue(playing(video))
        // Switching to watch mode before any node is reached lets playback run past 15 s to 41.5 s
        // without a pause or prompt.
        video.tap(R.id.btn_change)
        Phone.run(5200)
        watchTo(video, 41.5)
        assertEquals(2, video.player.getACurrentState())
        assertEquals(41, video.bar.progress)
        assertTrue(Phone.viewWithText("再看一遍") == null)
    }

    @Test
    fun studyIsReportedOnceOnlyPastHalfForAnUnlockedLesson() {
        // A mobile number built from nanoTime gives each run a fresh account, and redeeming a
        // registered code unlocks the course that lesson 113 needs.
        val mobile = "139" + (System.nanoTime() % 100000000).toString().padStart(8, '0')
        Phone.login(mobile)
        Phone.server.registerExchangeCode("J6-$mobile", 1)
        var redeemed: Int? = null
        APPModel.httpExchangeCourse("J6-$mobile").observeForever { redeemed = it.code }
        assertTrue(Phone.waitUntil { redeemed == 0 })
        val video = startLesson(113).second
        assertTrue(playing(video))
        video.tap(R.id.btn_change)
        // At 30.5 s nothing is reported; crossing 31 s must post one RefreshChapter with 11, and
        // watching on to 45 s must not post it again.
        watchTo(video, 30.5)
        Phone.run(500)
        assertEquals(30, video.bar.progress)
        assertTrue(reports.isEmpty())
        watchTo(video, 31.5)
        assertTrue(Phone.waitUntil { reports == listOf(11) })
        watchTo(video, 45.0)
        Phone.run(500)
        assertEquals(listOf<Any>(11), reports)
        video.tap(R.id.back_link)
        // Reopening course 1 must then show the lesson as studied.
        Phone.open(Intent(Phone.app, CourseActivity::class.java).putExtra("id", 1).putExtra("title", ""))
        assertTrue(Phone.waitUntil { Phone.texts().contains("已学习") })
    }
}
