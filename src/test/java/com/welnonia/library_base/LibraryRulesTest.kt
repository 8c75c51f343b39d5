/*
 * Unit checks for library_base: how LiveAPIObserver routes response codes, which error codes
 * RetrofitUtils requests produce for an unreachable or non-JSON server, and how LoginManager saves
 * and clears the user. It also checks the height caps of MaxHeightScroll and
 * HRestrictionRecycleView, and what CaptureButton does on release after a recording has ended.
 * Recorder records what reaches onNext and onError while still calling super, so the base error
 * handling, including its toast, runs. Network checks use observeForever and Phone.waitUntil
 * because responses arrive asynchronously.
 */
package com.welnonia.library_base

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beltevo.user.Phone
import com.beltevo.user.ui.login.LoginSelectActivity
import com.welnonia.library_base.application.BaseApplication
import com.welnonia.library_base.entity.BaseTEntity
import com.welnonia.library_base.entity.UserInfoEntity
import com.welnonia.library_base.manager.LoginManager
import com.welnonia.library_base.network.BaseRetrofitService
import com.welnonia.library_base.network.LiveAPIObserver
import com.welnonia.library_base.network.RetrofitUtils
import com.welnonia.library_base.utils.DensityUtil
import com.welnonia.library_base.view.CaptureButton
import com.welnonia.library_base.view.CaptureListener
import com.welnonia.library_base.view.HRestrictionRecycleView
import com.welnonia.library_base.view.MaxHeightScroll
import com.google.gson.JsonElement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Duration

/** 网络层与登录状态的规则：LiveAPIObserver 按返回码分流，LoginManager 保存与清除用户 */
@RunWith(RobolectricTestRunner::class)
class LibraryRulesTest {

    /**
     * Fixed user whose token and name are read back in the LoginManager check.
     */
    private val user = UserInfoEntity("token-1", "20001", "小明", "138****0001", 1, null, 0, 0L)

    private inner class Recorder : LiveAPIObserver<BaseTEntity<Any>>() {
        val next = ArrayList<BaseTEntity<Any>>()
        val errors = ArrayList<BaseTEntity<Any>>()
        override fun onNext(entity: BaseTEntity<Any>) { next.add(entity) }
        // Records the error first, then calls super so the base class still shows its message as a
        // toast.
        override fun onError(entity: BaseTEntity<Any>, isShowError: Boolean) {
            errors.add(entity)
            super.onError(entity, isShowError)
        }
    }

    /**
     * The toast uses a custom view with tv_content; view!! fails for a toast that has no custom
     * view.
     */
    private fun toastText() = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_content).text.toString()

    @Test
    fun successGoesOnAndAnErrorCodeShowsItsMessage() {
        val observer = Recorder()
        observer.onChanged(BaseTEntity(code = 0, data = "ok"))
        // A non-zero code goes to onError, and its msg is what the toast shows.
        observer.onChanged(BaseTEntity(code = 1, msg = "验证码错误"))
        assertEquals(listOf("ok"), observer.next.map { it.data })
        assertEquals(listOf(1), observer.errors.map { it.code })
        assertEquals("验证码错误", toastText())
    }

    @Test
    fun forcedLogoutCodeClearsTheUserAndOpensLogin() {
        LoginManager.saveUserInfo(user)
        assertTrue(LoginManager.isLogin())
        val observer = Recorder()
        // This code reaches neither callback; instead it clears the user and starts the login
        // screen.
        observer.onChanged(BaseTEntity(code = 90001, msg = "已在其他设备登录"))
        // Idling runs the work the observer posted, so the started activity can be read below.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(observer.next.isEmpty() && observer.errors.isEmpty())
        assertFalse(LoginManager.isLogin())
        val login = shadowOf(BaseApplication.getInstance()).nextStartedActivity
        assertEquals(LoginSelectActivity::class.java.name, login.component!!.className)
        // The code is passed on to the login screen as the "aCode" extra.
        assertEquals(90001, login.getIntExtra("aCode", 0))
    }

    @Test
    fun unreachableServerIs602() {
        val observer = Recorder()
        // Nothing listens on loopback port 1, so the connection is refused and comes back as code
        // 602 with a toast.
        RetrofitUtils.getRetrofit("http://127.0.0.1:1/").create(BaseRetrofitService::class.java)
            .httpPostList("v1/api/course/list", HashMap()).observeForever { observer.onChanged(it as BaseTEntity<Any>) }
        assertTrue(Phone.waitUntil { observer.errors.isNotEmpty() })
        assertEquals(602, observer.errors[0].code)
        assertEquals("无法连接到服务", toastText())
    }

    @Test
    fun loginManagerKeepsTheUserUntilLogout() {
        val states = ArrayList<Any?>()
        // Collects only login-state informs; the clear below drops any value delivered when the
        // observer subscribes.
        BaseApplication.mAPPInform.observeForever { if (it.key == "INFORM_LOGIN_STATE") states.add(it.value) }
        states.clear()
        LoginManager.saveUserInfo(user)
        LoginManager.initLogin()
        assertEquals("token-1", LoginManager.getToken())
        assertEquals("小明", LoginManager.getUserInfo()!!.userName)
        LoginManager.toLogout()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(LoginManager.getUserInfo())
        assertEquals("", LoginManager.getToken())
        // Exactly one true for the save and one false for the logout.
        assertEquals(listOf<Any?>(true, false), states)
    }

    @Test
    fun anErrorPageThatIsNotJsonGivesItsHttpStatus() {
        // Port 0 lets the system pick a free port, which is read back below.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val body = "<html>502 Bad Gateway</html>".toByteArray()
            exchange.sendResponseHeaders(502, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val observer = Recorder()
            RetrofitUtils.getRetrofit("http://127.0.0.1:${server.address.port}/").create(BaseRetrofitService::class.java)
                .httpPostList("v1/api/course/list", HashMap()).observeForever { observer.onChanged(it as BaseTEntity<Any>) }
            assertTrue(Phone.waitUntil { observer.errors.isNotEmpty() })
            // The body is not JSON, so the error code comes from the HTTP status.
            assertEquals(502, observer.errors[0].code)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun heightCapsHoldInsideAScrollingParent() {
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val width = View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY)
        val scroll = MaxHeightScroll(Phone.app, null)
        // A 5000 px child under an UNSPECIFIED height would grow unbounded; the view caps it at
        // 300 dp.
        scroll.addView(View(Phone.app).apply { minimumHeight = 5000 })
        scroll.measure(width, unspecified)
        assertEquals(DensityUtil.dip2px(300f), scroll.measuredHeight)

        val list = HRestrictionRecycleView(Phone.app)
        list.layoutManager = LinearLayoutManager(Phone.app)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(Phone.app).apply { layoutParams = RecyclerView.LayoutParams(100, 200) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            // 50 rows of 200 px ask for 10000 px, yet the measured height stays within 280 dp.
            override fun getItemCount() = 50
        }
        list.measure(width, unspecified)
        assertTrue(list.measuredHeight <= DensityUtil.dip2px(280f))
    }

    @Test
    fun liftingTheFingerAfterARecordingEndedByItselfTakesNoPicture() {
        val calls = ArrayList<String>()
        val button = CaptureButton(Phone.app, 100)
        // A duration of 0 makes a recording end on its own as soon as it starts.
        button.setDuration(0)
        button.setCaptureLisenter(object : CaptureListener {
            override fun takePictures() { calls.add("picture") }
            override fun recordShort(time: Long) { calls.add("short") }
            override fun recordStart() { calls.add("start") }
            override fun recordEnd(time: Long) { calls.add("end") }
            override fun recordZoom(zoom: Float) {}
            override fun recordError() {}
        })
        button.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50f, 50f, 0))
        // Holding for 600 ms turns the press into a recording that ends by itself; lifting at 700
        // ms then adds no takePictures call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        button.onTouchEvent(MotionEvent.obtain(0, 700, MotionEvent.ACTION_UP, 50f, 50f, 0))
        assertEquals(listOf("start", "short"), calls)
    }
}
