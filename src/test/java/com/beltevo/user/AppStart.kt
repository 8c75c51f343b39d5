/*
 * Uses Phone to drive the app. Each run call executes main-thread work and pending activity starts
 * for that much real time, which gives the local API server time to answer requests.
 */
package com.beltevo.user

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * 启动：在 Robolectric 中像手机那样从桌面图标运行应用（接口指向本机的接口替身），打印屏幕上的文字，
 * 并把窗口存为 target/start.png。-Dstart.agree=true 时在隐私弹窗上点"同意并继续"，走到首页。
 * 它什么也不断言，测试命令不跑它：mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        Phone.launchApp()
        Phone.run(2000)
        // The consent dialog is tapped only when the property is set and the text is on screen.
        // Otherwise the test goes straight to printing what the launch screen shows.
        if (System.getProperty("start.agree") == "true" && Phone.viewWithText("同意并继续") != null) {
            Phone.click("同意并继续")
            Phone.run(7000)
        }
        println("== ${Phone.top.javaClass.simpleName} ==")
        Phone.texts().forEach { println(it) }
        // The screenshot holds the top page's own window and its visible dialogs, drawn at their
        // screen positions.
        Phone.screenshot(File("target/start.png"))
        println("== saved target/start.png ==")
    }
}
