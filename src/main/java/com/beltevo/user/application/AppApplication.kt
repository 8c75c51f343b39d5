/*
 * Sets up the process when it starts: initializes JPush, routes LoginManager's login and logout
 * requests to LoginSelectActivity, and registers a receiver that passes the audio-becoming-noisy
 * broadcast action to toSendInform. The companion holds one lazily built BackgroundMusicManager
 * for the whole process, plus a flag that playMusic and the default onMusicStart/onMusicStop calls
 * update; passing isChange = false pauses or resumes the music without touching that flag.
 */
package com.beltevo.user.application

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Build
import cn.jpush.android.api.JPushInterface
import com.welnonia.library_base.application.BaseApplication
import com.welnonia.library_base.manager.LoginManager
import com.beltevo.user.R
import com.beltevo.user.manager.BackgroundMusicManager
import com.beltevo.user.ui.login.LoginSelectActivity

/**
 * 清单文件中的 Application
 */
class AppApplication : BaseApplication() {

    companion object {
        //全局背景音乐
        private val mMusicManager by lazy { BackgroundMusicManager(BaseApplication.getInstance()) }

        //背景音乐是否处于开启状态（进入后台的暂停不改变此状态）
        private var isPlayMusic = false

        //开始播放背景音乐
        fun playMusic() = onMusicStart()

        //暂停背景音乐 isChange：是否同时改变开启状态
        fun onMusicStop(isChange: Boolean = true) {
            // With isChange false, isPlay() still reports the earlier state after this stop, so a
            // later resume can check it.
            if (isChange) isPlayMusic = false
            mMusicManager.musicStop()
        }

        //继续播放背景音乐 isChange：是否同时改变开启状态
        fun onMusicStart(isChange: Boolean = true) {
            if (isChange) isPlayMusic = true
            mMusicManager.playMusicRaw(R.raw.bgm)
        }

        fun isPlay() = isPlayMusic
    }

    override fun onCreate() {
        super.onCreate()
        // JPush starts before the login hook and the receiver are set up; the registration ID it
        // returns is discarded here.
        initJPush()
        //登录处理：去登录页
        LoginManager.bindLoginInterface(object : LoginManager.LoginInterface {
            override fun toLogin(activity: Activity, code: Int) = LoginSelectActivity.launch(activity, code)

            override fun toLoginOut(isToReLogin: Boolean, aCode: Int) {
                // A logout without re-login does nothing here; with re-login, the screen is
                // launched from the application context because no activity is supplied.
                if (isToReLogin) LoginSelectActivity.launch(aCode, this@AppApplication)
            }
        })
        //耳机拔出：全局通知暂停播放
        val noisyReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // A null intent or a null action returns early, so nothing is sent.
                toSendInform(intent?.action ?: return)
            }
        }
        val filter = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
        // The three-argument overload with flags exists from API 26 on, so older versions fall
        // back to the two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) registerReceiver(noisyReceiver, filter, RECEIVER_NOT_EXPORTED)
        else registerReceiver(noisyReceiver, filter)
    }

    /**
     * 启动极光推送，返回注册ID（接口中的 memberId）
     */
    fun initJPush(): String {
        JPushInterface.init(this)
        return JPushInterface.getRegistrationID(this)
    }
}
