package com.welnonia.library_base

import android.os.Looper
import android.widget.TextView
import com.beltevo.user.Phone
import com.beltevo.user.ui.login.LoginSelectActivity
import com.welnonia.library_base.application.BaseApplication
import com.welnonia.library_base.entity.BaseTEntity
import com.welnonia.library_base.entity.UserInfoEntity
import com.welnonia.library_base.manager.LoginManager
import com.welnonia.library_base.network.BaseRetrofitService
import com.welnonia.library_base.network.LiveAPIObserver
import com.welnonia.library_base.network.RetrofitUtils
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

/** 网络层与登录状态的规则：LiveAPIObserver 按返回码分流，LoginManager 保存与清除用户 */
@RunWith(RobolectricTestRunner::class)
class LibraryRulesTest {

    private val user = UserInfoEntity("token-1", "20001", "小明", "138****0001", 1, null, 0, 0L)

    private inner class Recorder : LiveAPIObserver<BaseTEntity<Any>>() {
        val next = ArrayList<BaseTEntity<Any>>()
        val errors = ArrayList<BaseTEntity<Any>>()
        override fun onNext(entity: BaseTEntity<Any>) { next.add(entity) }
        override fun onError(entity: BaseTEntity<Any>, isShowError: Boolean) {
            errors.add(entity)
            super.onError(entity, isShowError)
        }
    }

    private fun toastText() = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_content).text.toString()

    @Test
    fun successGoesOnAndAnErrorCodeShowsItsMessage() {
        val observer = Recorder()
        observer.onChanged(BaseTEntity(code = 0, data = "ok"))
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
        observer.onChanged(BaseTEntity(code = 90001, msg = "已在其他设备登录"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(observer.next.isEmpty() && observer.errors.isEmpty())
        assertFalse(LoginManager.isLogin())
        val login = shadowOf(BaseApplication.getInstance()).nextStartedActivity
        assertEquals(LoginSelectActivity::class.java.name, login.component!!.className)
        assertEquals(90001, login.getIntExtra("aCode", 0))
    }

    @Test
    fun unreachableServerIs602() {
        val observer = Recorder()
        RetrofitUtils.getRetrofit("http://127.0.0.1:1/").create(BaseRetrofitService::class.java)
            .httpPostList("v1/api/course/list", HashMap()).observeForever { observer.onChanged(it as BaseTEntity<Any>) }
        assertTrue(Phone.waitUntil { observer.errors.isNotEmpty() })
        assertEquals(602, observer.errors[0].code)
        assertEquals("无法连接到服务", toastText())
    }

    @Test
    fun loginManagerKeepsTheUserUntilLogout() {
        val states = ArrayList<Any?>()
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
        assertEquals(listOf<Any?>(true, false), states)
    }
}
