/*
 * Acts as the system does for activities under Robolectric. It keeps its own stack of pages, each
 * an ActivityController with the activity that started it and its request code, and drives their
 * lifecycles. Each step runs the main looper, turns activities started by the top page into new
 * pages, destroys finished pages, sends their results to the caller and resumes the page below.
 * run and waitUntil repeat step with 10 ms real sleeps, so network and coroutine threads can move
 * on between steps. The view helpers look only at windows owned by the top page: its own decor
 * view first, then its dialogs.
 */
package com.beltevo.user

import android.app.Activity
import android.app.Application
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import apiserver.ApiServer
import com.beltevo.user.net.APPModel
import com.welnonia.library_base.manager.LoginManager
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

/**
 * 测试与启动共用的"手机"：在 Robolectric 中启动本机的接口替身并让应用指向它，像系统那样创建应用启动的页面、
 * 关闭页面时把结果交回启动它的页面，并推动主线程（网络与协程在别的线程上按真实时间运行）。
 */
object Phone {

    /** 接口替身：每个 Robolectric 沙箱一个（FreshAppState 在每个测试开始前让应用指向本沙箱的这一个） */
    val server: ApiServer by lazy { ApiServer.start(0) }

    /**
     * Pages opened directly have no caller and requestCode -1, so no result is ever sent back for
     * them.
     */
    private class Page(val controller: ActivityController<out Activity>, val caller: Activity?, val requestCode: Int)

    private val pages = ArrayList<Page>()

    /** 应用之外的跳转（浏览器、拨号、应用市场……） */
    val outside = ArrayList<Intent>()

    /**
     * The application of the current Robolectric sandbox.
     */
    val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * Throws NoSuchElementException when no page is open.
     */
    val top: Activity get() = pages.last().controller.get()

    /** 像点桌面图标那样启动应用 */
    fun launchApp(): Activity {
        /**
         * Reading the lazy property starts the server before any activity can make a request.
         */
        server
        /**
         * Only forgets earlier pages without destroying them; closeAll is the one that destroys.
         */
        pages.clear()
        outside.clear()
        return open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    /** 关掉前一个测试留下的页面，免得它们还在响应全局通知、发请求（FreshAppState 在每个测试开始前调用） */
    fun closeAll() {
        // Closes from the top down. Each lifecycle call sits in runCatching, so a page that throws
        // doesn't stop the rest from closing.
        for (page in pages.asReversed()) {
            runCatching { page.controller.pause() }
            runCatching { page.controller.stop() }
            runCatching { page.controller.destroy() }
        }
        pages.clear()
    }

    /** 打开一个页面（测试从中途进入时用），返回这个页面 */
    fun open(intent: Intent): Activity {
        server
        show(intent, null, -1)
        val activity = top
        // Gives work queued by onCreate and onResume 100 ms to run before the page is returned.
        run(100)
        return activity
    }

    private fun show(intent: Intent, caller: Activity?, requestCode: Int) {
        val component = intent.component
        // An intent with no explicit component, or one aimed at another package, is recorded in
        // outside and not opened.
        if (component == null || component.packageName != app.packageName) {
            outside.add(intent)
            return
        }
        // Follows the platform's order: the old top pauses, the new page is created, started and
        // resumed, and then the old one stops.
        pages.lastOrNull()?.controller?.pause()
        @Suppress("UNCHECKED_CAST")
        val clazz = Class.forName(component.className) as Class<Activity>
        // setup() takes the new activity through create, start, postCreate, resume and visible.
        pages.add(Page(Robolectric.buildActivity(clazz, intent).setup(), caller, requestCode))
        if (pages.size > 1) pages[pages.size - 2].controller.stop()
    }

    /** 用短信验证码登录这个手机号（走应用的接口），用户由 LoginManager 保存 */
    fun login(mobile: String = "13800000002") {
        server
        // Login counts as done only when the token differs from this one, so an earlier logged-in
        // state doesn't pass as success.
        val old = LoginManager.getToken()
        // observeForever gives the returned LiveData an active observer without needing any
        // lifecycle owner.
        APPModel.httpSendLoginCode(mobile).observeForever {}
        waitUntil { server.smsCode(mobile) != null }
        APPModel.httpLogin(server.smsCode(mobile)!!, mobile).observeForever { it.data?.let(LoginManager::saveUserInfo) }
        // Fails after the default 10 s of waiting.
        if (!waitUntil { LoginManager.isLogin() && LoginManager.getToken() != old }) throw AssertionError("登录失败：$mobile")
    }

    /** 推动主线程 ms 毫秒 */
    fun run(ms: Long) {
        // Uses real time. The do-while runs step at least once even when ms is 0, and since sleep
        // always returns true, only time ends the loop.
        val end = System.currentTimeMillis() + ms
        do step() while (System.currentTimeMillis() < end && sleep())
    }

    /** 推动主线程直到条件成立（最多 ms 毫秒），返回是否成立 */
    fun waitUntil(ms: Long = 10000, condition: () -> Boolean): Boolean {
        // The condition is checked right after each step. Returns false once ms of real time pass
        // without it holding.
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            step()
            if (condition()) return true
            sleep()
        }
        return false
    }

    private fun sleep(): Boolean {
        Thread.sleep(10)
        // Returns true only so the call can sit inside run's loop condition.
        return true
    }

    private fun step() {
        // Runs every task that is due on the paused main looper.
        shadowOf(Looper.getMainLooper()).idle()
        val current = pages.lastOrNull()?.controller?.get()
        if (current != null) {
            while (true) {
                // Robolectric records each startActivity on the shadow. A plain startActivity
                // arrives here with requestCode -1.
                val started = shadowOf(current).nextStartedActivityForResult ?: break
                show(started.intent, current, started.requestCode)
            }
        }
        // Loops over a reversed copy, so the top page is handled first and removing pages inside
        // the loop is fine.
        for (page in pages.toList().asReversed()) {
            val activity = page.controller.get()
            if (!activity.isFinishing) continue
            // Only the top page was resumed, so only it needs pause, and only its removal brings
            // the page below back.
            val wasTop = page === pages.last()
            pages.remove(page)
            if (wasTop) page.controller.pause()
            page.controller.stop().destroy()
            // A result goes back only when the page was started for a result and its caller hasn't
            // been destroyed.
            if (page.caller != null && page.requestCode >= 0 && !page.caller.isDestroyed) {
                val shadow = shadowOf(activity)
                // Delivers the finished activity's result code and data to the caller's
                // onActivityResult.
                shadowOf(page.caller).receiveResult(activity.intent, shadow.resultCode, shadow.resultIntent)
            }
            // restart() runs onRestart and onStart, then resume brings the uncovered page to the
            // front.
            if (wasTop) pages.lastOrNull()?.controller?.restart()?.resume()
        }
        // Runs the work that the lifecycle calls above posted.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** 手机显示的窗口的根视图，从下到上：最上面页面的窗口，再是它的对话框（下面的页面被它挡住） */
    fun windows(): List<View> = WindowManagerGlobal.getInstance().windowViews.filter { it.isShown && ownerOf(it) === top }
        .sortedBy { it !== top.window.decorView }

    /** 窗口属于哪个页面：页面自己的窗口，或用页面的 Context 建的对话框、弹窗 */
    private fun ownerOf(window: View): Activity? {
        // The top page's decor view belongs to it directly. For other windows, such as dialogs,
        // the code unwraps the view's Context until it reaches an Activity.
        if (window === top.window.decorView) return top
        var context = window.context
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }

    /** 屏幕上（或 roots 里）显示的文字 */
    fun texts(roots: List<View> = windows()): List<String> {
        val out = ArrayList<String>()
        fun collect(v: View) {
            // A hidden view and its whole subtree are skipped. Texts come out depth first, window
            // by window.
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        roots.forEach { collect(it) }
        return out
    }

    /** 找到显示这段文字的视图 */
    fun viewWithText(text: String): View? {
        fun find(v: View): View? {
            if (!v.isShown) return null
            if (v is TextView && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        // Searches the topmost window first, so a dialog's text wins over the same text on the
        // page behind it.
        return windows().asReversed().firstNotNullOfOrNull { find(it) }
    }

    /** 最近一次提示（AToastHintUtils 的自定义视图 tv_content）的文字 */
    fun toast(): String? = org.robolectric.shadows.ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_content)?.text?.toString()

    /** 点击显示这段文字的视图 */
    fun click(text: String) {
        // The error message lists every visible text, which helps when a label has changed.
        val view = viewWithText(text) ?: throw AssertionError("没有显示“$text”的视图：${texts()}")
        // performClick goes through the OnClickListener, so ClickInformBack's debounce still
        // applies.
        view.performClick()
        run(50)
    }

    /** 手指在视图上慢慢向上划 dy 像素再抬起（不甩动，列表停下时触发加载更多） */
    fun swipeUp(view: View, dy: Float = 100000f) {
        // All events share downTime t, and their event times are 1000 ms apart, so the measured
        // speed stays low and no fling starts.
        val t = SystemClock.uptimeMillis()
        val x = view.width / 2f
        val y = view.height / 2f
        // Repeating the last MOVE at a later time leaves zero speed when the finger lifts. The
        // default dy of 100000 px carries the gesture well past the end of any list.
        listOf(MotionEvent.ACTION_DOWN to y, MotionEvent.ACTION_MOVE to y - 100, MotionEvent.ACTION_MOVE to y - dy, MotionEvent.ACTION_MOVE to y - dy, MotionEvent.ACTION_UP to y - dy)
            .forEachIndexed { i, (action, at) ->
                val event = MotionEvent.obtain(t, t + i * 1000L, action, x, at, 0)
                // Coordinates are relative to the view, and the events go straight to it without
                // passing through the window.
                view.dispatchTouchEvent(event)
                event.recycle()
            }
        run(50)
    }

    /** 把各窗口画进一张 PNG */
    fun screenshot(file: File) {
        val root = top.window.decorView
        // createBitmap rejects a width or height of 0, which a window has before its first layout.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        // Windows are drawn bottom to top at their screen offsets, so dialogs cover the page as
        // they do on a phone.
        for (window in windows()) {
            val location = IntArray(2)
            window.getLocationOnScreen(location)
            canvas.save()
            canvas.translate(location[0].toFloat(), location[1].toFloat())
            window.draw(canvas)
            canvas.restore()
        }
        // Creates the target directory when it is missing.
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
