/*
 * Reads the push SDK extra string from the broadcast intent's bundle and parses it into
 * NotifyEntity. It then publishes the result on the app-wide mAPPInform holder under the key
 * APP_INFORM_NEW_MESSAGE.
 */
package com.beltevo.user.tools.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.welnonia.library_base.application.BaseApplication
import com.welnonia.library_base.entity.InformEntity
import com.welnonia.library_base.utils.LogUtils
import com.beltevo.user.entity.NotifyEntity
import com.google.gson.Gson

class JPushCustomReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        LogUtils.printLogDefault("JPush_TAG", "CCTV")
        if (intent == null) {
            return
        }
        try {
            val bundle: Bundle? = intent.extras
            val extras = bundle?.getString("cn.jpush.android.EXTRA")
            // Invalid JSON throws here, and the catch below only logs it, leaving mAPPInform
            // unchanged.
            val entity = Gson().fromJson(extras, NotifyEntity::class.java)
            // Observers of mAPPInform receive this entity tagged with the new-message key.
            BaseApplication.mAPPInform.value = InformEntity(
                "APP_INFORM_NEW_MESSAGE",
                entity
            )
        } catch (e: Exception) {
            LogUtils.printLogDefault("JPush_TAG", "JPushCustomReceiver: ${e.message}")
        }
    }
}
