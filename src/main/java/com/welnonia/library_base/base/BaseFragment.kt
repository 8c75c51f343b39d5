/*
 * Base for data-binding fragments that keeps its binding and one-time view setup across view
 * recreation. It routes view-model notices from mInformLiveData to activity finish, progress
 * display or onVModelInform. It forwards activity results to child fragments, and permission,
 * login, toolbar and progress requests to a BaseActivity host. Coroutine jobs registered with
 * toPutJob are kept one per key and all cancelled in onDestroy.
 */
package com.welnonia.library_base.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.welnonia.library_base.entity.InformEntity
import com.welnonia.library_base.manager.LoginManager
import kotlinx.coroutines.Job

/**
 * UI-fragment 基类
 *
 */
abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> :
    Fragment() {
    fun initNotLoginBack() {
    }

    var isDestroy = false

    private val mJobMap = hashMapOf<String, Job>()
    var mClassKey = ""

    /**
     * 是否需要登录
     */
    open fun isNeedLogin(): Boolean {
        return false
    }

    /**
     * 返回ViewModel实体
     */
    abstract fun getMViewModel(): VM

    /**
     * 获取资源文件
     */
    abstract fun getMLayoutID(): Int

    /**
     * The JVM names move the property accessors off getMViewBinding, so the explicit function
     * below can use that signature without a clash.
     */
    @get:JvmName("mViewBinding")
    @set:JvmName("mViewBinding")
    lateinit var mViewBinding: DB
    fun getMViewBinding(): DB = mViewBinding

    /**
     * fragment页面是否初始化
     */
    private var isInit = false

    /**
     * fragment页面ui是否初始化
     */
    private var isInitView = false

    /**
     * The old job under key is cancelled before the factory runs, so calling twice with "load"
     * leaves one running job; the factory is invoked here, not stored.
     */
    fun toPutJob(key: String, job: (() -> Job)) {
        val oldJob = mJobMap[key]
        if (mJobMap.containsKey(key)) {
            oldJob?.cancel()
        }
        mJobMap[key] = job()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        getMViewModel().setMLifecycle(this)
        // The binding is inflated once per instance; when the view is recreated, e.g. on returning
        // from the back stack, the same root is returned.
        if (!isInit) {
            mViewBinding = DataBindingUtil.inflate(inflater, getMLayoutID(), container, false)
            isInit = true
        }
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isInitView) {
            onInitViews()
            isInitView = true
        }
        // Runs on every view creation because each view gets a new viewLifecycleOwner and the
        // earlier observer went away with the old view.
        initInform()
    }

    /**
     * 初始化页面UI
     */
    open fun onInitViews() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragments: List<Fragment> = childFragmentManager.fragments
        for (fragment in fragments) {
            fragment?.onActivityResult(requestCode, resultCode, data)
            // Results are also passed one level into a NavHostFragment's children, which the loop
            // above does not reach.
            if (fragment is NavHostFragment) {
                for (item in fragment.childFragmentManager.fragments) {
                    item.onActivityResult(requestCode, resultCode, data)
                }
            }
        }
    }

    open fun onFragmentBack(): Boolean {
        return true
    }

    open fun onFKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

    private fun initInform() {
        getMViewModel()
            .mInformLiveData
            .observe(viewLifecycleOwner) {
                when (it?.key) {
                    "Finish" -> {
                        // An Int value becomes the activity result code before finishing; any
                        // other value finishes without setting one.
                        if (it.value is Int) requireActivity().setResult(it.value)
                        requireActivity().finish()
                    }
                    "LoadStart" -> {
                        // A String value containing LOAD_TYPE_LIST selects the list indicator, a
                        // no-op unless overridden; anything else uses the activity-level
                        // indicator.
                        if (it.value is String && it.value.contains("LOAD_TYPE_LIST")) {
                            refreshProgressStateList(true)
                        } else {
                            refreshProgressState(true)
                        }
                    }
                    "LoadEnd" -> {
                        if (it.value is String && it.value.contains("LOAD_TYPE_LIST")) {
                            refreshProgressStateList(false)
                        } else {
                            refreshProgressState(false)
                        }
                    }
                    else -> {
                        onVModelInform(it)
                    }
                }
            }
    }

    /**
     * 当UI出现需要更新的数据页面通知UI 请在此方法中实现
     */
    open fun onVModelInform(entity: InformEntity) {
    }

    open fun onAPPInform(t: InformEntity) {
    }

    inline fun <reified T : Activity> getThisActivity(): T? {
        // requireActivity throws when the fragment is not attached; an attached host of another
        // type gives null.
        if (requireActivity() is T) {
            return requireActivity() as T
        }
        return null
    }

    inline fun <reified T : Fragment> getThisFragment(): T? {
        if (parentFragment is T) {
            return parentFragment as T
        }
        return null
    }

    /**
     * A host that is not a BaseActivity ignores the call silently; the same holds for the other
     * delegating methods below.
     */
    open fun refreshProgressState(isLoadState: Boolean) {
        (requireActivity() as? BaseActivity<*, *>)?.refreshProgressState(isLoadState)
    }

    open fun refreshProgressStateList(isLoadState: Boolean) {
    }

    fun setToolsBarTitle(title: String) {
        (requireActivity() as? BaseActivity<*, *>)?.setToolBarTitle(title)
    }

    fun requestAPermissions(
        permissions: Array<String>,
        requestCode: Int = 0,
        back: ((resultCode: Int, deniesList: MutableList<String>) -> Unit)
    ) {
        (requireActivity() as? BaseActivity<*, *>)?.requestAPermissions(permissions, requestCode, back)
    }

    fun isLogin(loginSucceed: () -> (Unit)) {
        // When logged in, the callback runs at once; otherwise the host BaseActivity decides, and
        // a host of another type never calls it.
        if (LoginManager.isLogin()) {
            loginSucceed()
        } else {
            (requireActivity() as? BaseActivity<*, *>)?.isLogin(loginSucceed)
        }
    }

    fun onLoginSucceed() {}

    override fun onDestroy() {
        // Every registered job is cancelled when the fragment itself is destroyed, not when only
        // its view is.
        isDestroy = true
        for (mutableEntry in mJobMap) {
            mutableEntry.value.cancel()
        }
        super.onDestroy()
    }
}
