/*
 * Base view model that sends UI notifications as key-value entries through one LiveData. It
 * reports loading start and end under two fixed keys. mLifecycle must be set before anything reads
 * it, or the lateinit property throws.
 */
package com.welnonia.library_base.base

import android.os.Looper
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welnonia.library_base.application.BaseApplication
import com.welnonia.library_base.canstant.INFORM_LOAD_END
import com.welnonia.library_base.canstant.INFORM_LOAD_START
import com.welnonia.library_base.entity.InformEntity
import com.welnonia.library_base.listener.LoadInterface

/**
 * 功能：ViewModel基类
 * 注意：mLifecycle由BaseActivity、BaseFragment、BaseDialogModelFragment在请求之前设置
 */
open class BaseViewModel : ViewModel(), LoadInterface {

    //VM通知UI的数据
    val mInformLiveData = MutableLiveData<InformEntity>()

    //网络请求观察所用的生命周期
    @get:JvmName("mLifecycle")
    @set:JvmName("mLifecycle")
    lateinit var mLifecycle: LifecycleOwner

    /**
     * The property's JVM accessors are renamed to mLifecycle, which leaves the names getMLifecycle
     * and setMLifecycle free for these explicit methods.
     */
    fun getMLifecycle(): LifecycleOwner = mLifecycle

    fun setMLifecycle(owner: LifecycleOwner) {
        mLifecycle = owner
    }

    /**
     * 通知UI，主线程直接发送（连续的通知不会被合并）
     */
    fun toInform(key: String, value: Any = "") {
        val entity = InformEntity(key, value)
        // Off the main thread postValue is used, and several posts made before delivery keep only
        // the last one.
        if (Looper.myLooper() == Looper.getMainLooper()) mInformLiveData.value = entity else mInformLiveData.postValue(entity)
    }

    /**
     * 获取字符串资源（构造时也可调用）
     */
    fun getString(@StringRes resId: Int): String = BaseApplication.getInstance().getString(resId)

    /**
     * Loading显示隐藏 key:"请求key,加载类型"
     */
    override fun loadVisibility(key: String, visible: Boolean) {
        // The request key travels as the value, and the visible flag chooses which of the two keys
        // is sent.
        toInform(if (visible) INFORM_LOAD_START else INFORM_LOAD_END, key)
    }
}
