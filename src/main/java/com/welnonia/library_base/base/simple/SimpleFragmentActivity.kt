/*
 * Hosts one fragment chosen at launch time. The companion launch helpers pack a SimpleClazzEntity,
 * an optional argument Bundle and display flags into the Intent. onInitBefore reads the toolbar
 * and immersion flags, then onInitViews may recolor the status bar and calls initFragment, which
 * creates the fragment by reflection, gives it the Bundle as arguments and adds it to the
 * container. The fragment's key and login requirement are copied into mTag and
 * isFragmentNeedLogin, so fragmentTag, getTagKey and isNeedLogin return real values only after
 * initFragment has run.
 */
package com.welnonia.library_base.base.simple

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.welnonia.library_base.R
import com.welnonia.library_base.application.BaseApplication
import com.welnonia.library_base.base.BaseActivity
import com.welnonia.library_base.base.BaseFragment
import com.welnonia.library_base.base.SimViewModel
import com.welnonia.library_base.databinding.ActivitySimpleBinding
import com.welnonia.library_base.entity.SimpleClazzEntity
import com.welnonia.library_base.utils.LogUtils

/**
 * Implements SimpleInterface so that fragmentTag reports the key of the hosted fragment rather
 * than one of the activity's own.
 */
class SimpleFragmentActivity : BaseActivity<SimViewModel, ActivitySimpleBinding>(), SimpleInterface {

    companion object {
        /**
         * Each key is read back in this class: SIMPLE_FRAGMENT and SIMPLE_PARAMS in initFragment,
         * IS_USE_TOOLBAR and IS_USE_IMMERSION in onInitBefore, and SIMPLE_BAR_COLOR in
         * onInitViews.
         */
        const val SIMPLE_FRAGMENT = "SIMPLE_FRAGMENT"
        const val SIMPLE_PARAMS = "SIMPLE_PARAMS"
        const val IS_USE_TOOLBAR = "IS_USE_TOOLBAR"
        const val IS_USE_IMMERSION = "IS_USE_IMMERSION"
        const val SIMPLE_BAR_COLOR = "SIMPLE_BAR_COLOR"

        // 普通启动 页面 SimpleClazzEntity：启动信息
        fun launch(context: Context, entity: SimpleClazzEntity) {
            val intent = Intent(context, SimpleFragmentActivity::class.java)
            intent.putExtra(SIMPLE_FRAGMENT, entity)
            // No flags are set, so the activity falls back to its defaults: toolbar on, immersion
            // off and status bar color unchanged.
            context.startActivity(intent)
        }

        // 添加默认的颜色 isSetColor： colorTheme
        fun launchUseAnimation(context: Context, entity: SimpleClazzEntity, isUseToolbar: Boolean, isSetColor: Boolean = false) {
            val intent = Intent(context, SimpleFragmentActivity::class.java)
            // dialog_show is the enter animation and dialog_gone the exit animation. They travel
            // in the options bundle, which ActivityCompat.startActivity applies.
            val compat = ActivityOptionsCompat.makeCustomAnimation(context, R.anim.dialog_show, R.anim.dialog_gone)
            // When isSetColor is true, onInitViews sets the status bar to color_theme before the
            // fragment is added.
            intent.putExtra(SIMPLE_BAR_COLOR, isSetColor)
            intent.putExtra(IS_USE_TOOLBAR, isUseToolbar)
            intent.putExtra(SIMPLE_FRAGMENT, entity)
            ActivityCompat.startActivity(context, intent, compat.toBundle())
        }

        // Activity 启动 带返回值 页面 SimpleClazzEntity：启动信息
        fun launch(context: Context, entity: SimpleClazzEntity, code: Int) {
            val intent = Intent(context, SimpleFragmentActivity::class.java)
            // context must really be an Activity, because the cast below throws ClassCastException
            // for any other Context.
            intent.putExtra(SIMPLE_FRAGMENT, entity)
            (context as Activity).startActivityForResult(intent, code)
        }

        // 普通方式 启动 带参数 页面 SimpleClazzEntity：启动信息
        fun launch(context: Context, entity: SimpleClazzEntity, bundle: Bundle) {
            val intent = Intent(context, SimpleFragmentActivity::class.java)
            intent.putExtra(SIMPLE_FRAGMENT, entity)
            // initFragment hands this bundle to the fragment unchanged as its arguments.
            intent.putExtra(SIMPLE_PARAMS, bundle)
            context.startActivity(intent)
        }

        // Activity 启动 带参数，带返回值 页面 SimpleClazzEntity：启动信息
        fun launch(context: Context, entity: SimpleClazzEntity, bundle: Bundle, code: Int) {
            val intent = Intent(context, SimpleFragmentActivity::class.java)
            intent.putExtra(SIMPLE_FRAGMENT, entity)
            intent.putExtra(SIMPLE_PARAMS, bundle)
            (context as Activity).startActivityForResult(intent, code)
        }

        // 普通方式 启动 带参数 页面 SimpleClazzEntity：启动信息
        fun launch(context: Context, entity: SimpleClazzEntity, bundle: Bundle, isUseToolbar: Boolean) {
            val intent = Intent(context, SimpleFragmentActivity::class.java)
            intent.putExtra(SIMPLE_FRAGMENT, entity)
            intent.putExtra(SIMPLE_PARAMS, bundle)
            // The value is passed to setUseToolBar in onInitBefore. Overloads that do not put this
            // extra get the default of true there.
            intent.putExtra(IS_USE_TOOLBAR, isUseToolbar)
            context.startActivity(intent)
        }

        // 普通方式 启动 带参数 页面 SimpleClazzEntity：启动信息
        fun launchImmersion(context: Context, entity: SimpleClazzEntity, bundle: Bundle) {
            val intent = Intent(context, SimpleFragmentActivity::class.java)
            intent.putExtra(SIMPLE_FRAGMENT, entity)
            intent.putExtra(SIMPLE_PARAMS, bundle)
            // The toolbar extra is not put here, so onInitBefore still falls back to true for it.
            intent.putExtra(IS_USE_IMMERSION, true)
            context.startActivity(intent)
        }


        // 全局启动 Activity 带返回值 页面 SimpleClazzEntity：启动信息
        fun launch(context: Context, entity: SimpleClazzEntity, bundle: Bundle, code: Int, isUseToolbar: Boolean) {
            val intent = Intent(context, SimpleFragmentActivity::class.java)
            intent.putExtra(SIMPLE_FRAGMENT, entity)
            intent.putExtra(SIMPLE_PARAMS, bundle)
            intent.putExtra(IS_USE_TOOLBAR, isUseToolbar)
            (context as Activity).startActivityForResult(intent, code)
        }

        // 全局启动 Application 页面 SimpleClazzEntity：启动信息
        fun launchImmersion(entity: SimpleClazzEntity, bundle: Bundle) {
            val application = BaseApplication.getInstance()
            val intent = Intent(application, SimpleFragmentActivity::class.java)
            intent.putExtra(SIMPLE_FRAGMENT, entity)
            intent.putExtra(SIMPLE_PARAMS, bundle)
            intent.putExtra(IS_USE_IMMERSION, true)
            // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a non-Activity
            // context such as the Application. Without it Android throws at startActivity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            application.startActivity(intent)
        }
        /**
         * This overload takes an Activity, so no cast is needed. Its parameter order puts code
         * before bundle, unlike the launch overloads.
         */
        fun launchImmersion(activity: Activity, entity: SimpleClazzEntity, code: Int,  bundle: Bundle) {
            val intent = Intent(activity, SimpleFragmentActivity::class.java)
            intent.putExtra(SIMPLE_FRAGMENT, entity)
            intent.putExtra(SIMPLE_PARAMS, bundle)
            intent.putExtra(IS_USE_IMMERSION, true)
            activity.startActivityForResult(intent, code)
        }
    }

    /**
     * Stays empty until initFragment creates the fragment, and also stays empty if creating it
     * throws.
     */
    var mTag: String = ""

    /**
     * Stays false when the fragment is not a BaseFragment or when creating it fails.
     */
    var isFragmentNeedLogin: Boolean = false

    /**
     *  需要在 initView || bindEvent 之前进行调用
     */
    override fun onInitBefore() {
        // Toolbar defaults to on and immersion to off when the extras are absent. Both setters run
        // before super.onInitBefore().
        setUseToolBar(intent.getBooleanExtra(IS_USE_TOOLBAR, true))
        setUseImmersion(intent.getBooleanExtra(IS_USE_IMMERSION, false))
        super.onInitBefore()
    }

    override val fragmentTag: String get() = mTag

    override fun getTagKey(): String {
        return mTag
    }

    /**
     * Returns false until onInitViews has run initFragment.
     */
    override fun isNeedLogin(): Boolean {
        return isFragmentNeedLogin
    }

    private fun initFragment() {
        // getSerializableExtra gives null when the extra is missing. The type check also rejects
        // any other Serializable, so both cases end in the "Fragment : Error" log and no fragment
        // is added.
        val clazzEntity = intent.getSerializableExtra(SIMPLE_FRAGMENT)
        if (clazzEntity != null && clazzEntity is SimpleClazzEntity) {
            try {
                // newInstance needs an accessible no-argument constructor. A reflection failure,
                // or a class that is not a Fragment (ClassCastException), is caught below and
                // logged, and the container stays empty.
                val fragment = clazzEntity.clazz.newInstance() as Fragment
                // Fragments that are not BaseFragment fall back to toString() as their tag.
                mTag = if (fragment is BaseFragment<*, *>) fragment.mClassKey else fragment.toString()
                isFragmentNeedLogin = if (fragment is BaseFragment<*, *>) fragment.isNeedLogin() else false
                // getBundleExtra returns null when no SIMPLE_PARAMS extra was sent, and the
                // fragment then has null arguments.
                fragment.arguments = intent.getBundleExtra(SIMPLE_PARAMS)
                // commit() is asynchronous, so the fragment is attached after this method returns.
                // R.id.fl_fragment is the container from activity_simple.
                supportFragmentManager.beginTransaction().add(R.id.fl_fragment, fragment).commit()
            } catch (e: Exception) {
                LogUtils.printLogDefault("Fragment : Error - $e")
            }
        } else {
            LogUtils.printLogDefault("Fragment : Error")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_simple
    }

    override fun getMAViewModel(): SimViewModel {
        // ViewModelProvider(this) scopes the SimViewModel to this activity, so the same instance
        // is returned for as long as the activity's ViewModelStore lives.
        return ViewModelProvider(this).get(SimViewModel::class.java)
    }

    override fun onInitViews() {
        if (intent.getBooleanExtra(SIMPLE_BAR_COLOR, false)) {
            toSetStateBarColor(ContextCompat.getColor(this, R.color.color_theme))
        }
        initFragment()
    }

}
