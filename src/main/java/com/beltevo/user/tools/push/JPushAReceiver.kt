/*
 * Handles two kinds of push events. A custom message carries a JSON extra that is parsed into
 * JPushEntity. When no activity is current its code becomes a toast; otherwise the code is passed
 * to the logout call. An opened notification carries JSON extras that are parsed into
 * NotifyEntity, and their ids open the works details screen. If that screen is already showing the
 * same works, a refresh message is broadcast through BaseApplication instead.
 */
package com.beltevo.user.tools.push

import android.content.Context

import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver

import com.welnonia.library_base.application.BaseApplication
import com.welnonia.library_base.base.simple.SimpleFragmentActivity
import com.welnonia.library_base.manager.ActivityControlManger
import com.welnonia.library_base.manager.LoginManager
import com.welnonia.library_base.utils.AMathUtils
import com.welnonia.library_base.utils.AToastHintUtils
import com.welnonia.library_base.utils.LogUtils
import com.beltevo.user.entity.JPushEntity
import com.beltevo.user.entity.NotifyEntity
import com.beltevo.user.ui.works.details.WorksDetailsFragment
import com.google.gson.Gson

class JPushAReceiver : JPushMessageReceiver() {
    /**
     * Prefix for every log line from this receiver.
     */
    private var mJPushTag = "JPush_TAG"

    override fun onMessage(context: Context?, message: CustomMessage?) {
        super.onMessage(context, message)
        LogUtils.printLogDefault(
            "$mJPushTag 收到推送啦! ${message?.title}, ${message?.message}"
        )
        if (message == null) {
            return
        }
        val customMessage = message.extra
        LogUtils.printLogDefault("$mJPushTag 收到推送啦! $customMessage")
        // A parse failure or a null result ends handling quietly, so malformed extras neither show
        // a toast nor log out.
        val entity = try { Gson().fromJson(customMessage, JPushEntity::class.java) } catch (e: Exception) { null } ?: return
        if (ActivityControlManger.getCurrentActivity() == null) {
            // Only codes "70011" and "90001" have a toast; any other code does nothing on this
            // path.
            when (entity.code) {
                "70011" -> {
                    AToastHintUtils.showToast("你的账号已被禁用，如有疑问，请 联系官方客服。")
                }
                "90001" -> {
                    AToastHintUtils.showToast("你的账号已被其他同类型设备登录")
                }
            }
        } else {
            // Runs for every code, not only the two above, with the code string converted to an
            // int first.
            LoginManager.toLogout(true, AMathUtils.toConvertInt(entity.code))
        }
    }

    override fun onNotifyMessageOpened(context: Context?, message: NotificationMessage?) {
        // With no message there is nothing to parse, so the SDK's default handling runs.
        if (message == null) {
            super.onNotifyMessageOpened(context, message)
            return
        }
        try {
            val extrasJson = message.notificationExtras//这个内容就是，服务端推送消息时，开发者自定义的键值对Bundle
            val entity = Gson().fromJson(extrasJson, NotifyEntity::class.java)
            val courseId = AMathUtils.toConvertInt(entity.courseId)
            val chapterId = AMathUtils.toConvertInt(entity.chapterId)
            val sectionId = AMathUtils.toConvertInt(entity.sectionId)
            val worksId = entity.worksId
            // If the current activity is a SimpleFragmentActivity holding the fragment tagged
            // "WorksDetailsFragment", its fragments are checked first. Any other activity, or none
            // at all, launches a new details screen.
            val activity = ActivityControlManger.getCurrentActivity()
            if (
                activity is SimpleFragmentActivity &&
                activity.fragmentTag == "WorksDetailsFragment"
            ) {
                // When refCount is 0 the fragment check is skipped and a new screen is launched.
                if (BaseApplication.mAppLifecycle.refCount == 0) {
                    WorksDetailsFragment.launch(
                        courseId,
                        chapterId,
                        sectionId,
                        worksId
                    )
                } else {
                    var isClose = false
                    // Each WorksDetailsFragment whose mWorksId equals the pushed worksId sends one
                    // refresh broadcast and blocks the launch. For example, if the pushed id
                    // matches an open fragment, that fragment is refreshed; a different id
                    // launches a new screen.
                    for (f in activity.supportFragmentManager.fragments) {
                        if (f is WorksDetailsFragment) {
                            if (f.mViewModel.mWorksId == worksId) {
                                isClose = true
                                BaseApplication.toSendInform("WorksDetailsFragment_Refresh")
                            }
                        }
                    }
                    if (!isClose) {
                        WorksDetailsFragment.launch(
                            courseId,
                            chapterId,
                            sectionId,
                            worksId
                        )
                    }
                }
            } else {
                WorksDetailsFragment.launch(
                    courseId,
                    chapterId,
                    sectionId,
                    worksId
                )
            }
        } catch (e: Exception) {
            // Any exception while parsing or launching falls back to the SDK's default handling of
            // the opened notification.
            super.onNotifyMessageOpened(context, message)
        }
    }

}
