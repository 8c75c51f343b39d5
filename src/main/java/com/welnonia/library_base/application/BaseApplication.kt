/*
 * Base Application that stores itself in a companion object on creation so other code can reach it
 * statically. It then sets up screen utilities, login, network monitoring and activity lifecycle
 * tracking in that order. The companion also holds an app-wide LiveData that toSendInform posts
 * key/value messages to.
 */
package com.welnonia.library_base.application

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welnonia.library_base.entity.InformEntity
import com.welnonia.library_base.listener.ActivityLifecycleListener
import com.welnonia.library_base.manager.LoginManager
import com.welnonia.library_base.network.NetworkCallbackImpl
import com.welnonia.library_base.utils.ScreenUtils
import com.welnonia.library_base.utils.isTabletDevice
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * @Description: 清单文件配置
 */
abstract class BaseApplication : Application() {

    @JvmField
    var aDeviceType = ""

    companion object {
        //application
        private var mInstance: BaseApplication? = null

        //网络--状态监听
        var mNetworkTools: NetworkCallbackImpl? = null

        //Activity监听--状态监听
        val mAppLifecycle = ActivityLifecycleListener()

        //app全局通知--状态监听
        val mAPPInform by lazy { MutableLiveData(InformEntity("","")) }

        //获取全局Application
        fun getInstance(): BaseApplication = mInstance!!
        /**
         * Renaming the getter avoids a JVM signature clash with the getInstance() function above.
         */
        @get:JvmName("instance")
        val instance: BaseApplication get() = getInstance()
        /**
         * This returns null when the application is not a T, but it still throws when mInstance is
         * unset because getInstance uses !!.
         */
        inline fun <reified T : BaseApplication> getApplicationInstance(): T? = getInstance() as? T

        //延迟200ms后在主线程发送消息
        fun toSendInform(key:String,value:Any = ""){
            // The delay runs off the main thread, and the value is then set inside MainScope
            // because MutableLiveData.value must be set on the main thread.
            GlobalScope.launch {
                delay(200)
                MainScope().launch {
                    mAPPInform.value = InformEntity(key,value)
                }
            }

        }
    }

    //app创建
    override fun onCreate() {
        super.onCreate()
        // The instance is assigned before the init calls, so any of them that call getInstance()
        // find it set.
        mInstance = this
        ScreenUtils.initApplication()
        //登录管理者
        LoginManager.initLogin()
        //网络状态监听
        mNetworkTools = NetworkCallbackImpl(this)
        //Activity生命周期监听
        registerActivityLifecycleCallbacks(mAppLifecycle)
        //设备类型
        aDeviceType = if(isTabletDevice(this)){"ipad"}else{"android"}
    }
}
