/*
 * A generic base activity that builds a shared shell layout (a status bar spacer, an optional
 * toolbar and a content frame) and inflates the subclass's data-binding layout into it. It then
 * routes messages from its view model's inform LiveData and from an application-wide inform
 * LiveData to UI reactions. onCreate fixes the order: density setup, super, registration with
 * ActivityControlManger, window flags, view model lifecycle, the onInitBefore hook, the shell,
 * header, content, onInitViews and the observers. Login gating, keyed coroutine Jobs, permission
 * requests, the loading dialog and key or back events passed to child BaseFragments all use this
 * activity's state. onDestroy cancels the jobs and removes the registrations.
 */
package com.welnonia.library_base.base

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import com.welnonia.library_base.R
import com.welnonia.library_base.application.BaseApplication
import com.welnonia.library_base.dialog.ALoadDialogFragment
import com.welnonia.library_base.dialog.UpdateDialog
import com.welnonia.library_base.entity.InformEntity
import com.welnonia.library_base.entity.UpDateEntity
import com.welnonia.library_base.listener.ActivityNeedInterface
import com.welnonia.library_base.manager.APermissionManager
import com.welnonia.library_base.manager.ActivityControlManger
import com.welnonia.library_base.manager.LoginManager
import com.welnonia.library_base.utils.LogUtils
import com.welnonia.library_base.utils.ScreenUtils
import com.welnonia.library_base.utils.StateBarUtils
import kotlinx.coroutines.Job

abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity(),
	ActivityNeedInterface {
	
	/**
	 * onCreate reads these flags once. isUseCustomDensity is read before onInitBefore runs, and
	 * the toolbar and immersion flags after it, so the setters only change the built layout if
	 * they are called early enough.
	 */
	private var isUseToolBar: Boolean = true
	private var isUseImmersion: Boolean = false
	private var isUseCustomDensity: Boolean = true
	/**
	 * When true, an application inform of INFORM_LOGIN_STATE with value true finishes this
	 * activity.
	 */
	private var isNotLoginBack: Boolean = false
	private var mToolBar: Toolbar? = null
	/**
	 * The toolbar's listener is taken from this value once, in initToolBar, so replacing it
	 * afterward does not change a toolbar that already exists.
	 */
	private var mNavigationClick: (View) -> Unit = { finish() }
	private var isActivityPause: Boolean = false
	private var isThisActivityInit: Boolean = false
	/**
	 * The JvmName renames the generated getter and setter so they do not clash with the explicit
	 * getMAViewBinding below. The property is assigned in initContent during onCreate, and reading
	 * it earlier throws.
	 */
	@get:JvmName("mAViewBinding")
	@set:JvmName("mAViewBinding")
	lateinit var mAViewBinding: DB
	fun getMAViewBinding(): DB = mAViewBinding

	val isLoad = ObservableBoolean(false)
	var load = ""
	/**
	 * One dialog instance is reused for every show and dismiss done by refreshProgressState.
	 */
	private val loadDialog = ALoadDialogFragment()
	/**
	 * Holds the callback for a login started by isLogin. onActivityResult runs it only on
	 * RESULT_OK for CODE_LOGIN and clears it in either case.
	 */
	private var loginSucceed: (() -> Unit)? = null
	/**
	 * Holds one Job per key; toPutJob cancels the Job already stored under a key before replacing
	 * it.
	 */
	private val mJobMap = HashMap<String, Job>()

	fun toPrintLog(msg: String) {
		LogUtils.printLogDefault("${getTagKey()} --- $msg")
	}

	open fun getTagKey(): String {
		return "Activity"
	}

	open fun isUseToolBar(): Boolean {
		return isUseToolBar
	}

	/**
	 * 设置是否启用ToolBar
	 */
	open fun setUseToolBar(isUseToolBar: Boolean) {
		this.isUseToolBar = isUseToolBar
	}

	open fun isUseImmersion(): Boolean {
		return isUseImmersion
	}

	/**
	 * 设置是否沉浸式
	 */
	open fun setUseImmersion(isUseImmersion: Boolean) {
		this.isUseImmersion = isUseImmersion
	}

	open fun isUseCustomDensity(): Boolean {
		return isUseCustomDensity
	}

	/**
	 * 设置是否启用自定义适配
	 */
	open fun setUseCustomDensity(isUseCustomDensity: Boolean) {
		this.isUseCustomDensity = isUseCustomDensity
	}


	open fun isNotLoginBack(): Boolean {
		return isNotLoginBack
	}

	/**
	 * 设置登陆信息变化 页面回退
	 */
	open fun setNotLoginBack(notLoginBack: Boolean) {
		isNotLoginBack = notLoginBack
	}

	fun getMToolBar(): Toolbar? {
		return mToolBar
	}

	fun setMToolBar(mToolBar: Toolbar?) {
		this.mToolBar = mToolBar
	}

	open fun getMNavigationClick(): (View) -> Unit {
		return mNavigationClick
	}

	/**
	 * 默认函数返回按钮点击事件，可以覆盖成其他点击事件
	 */
	open fun setMNavigationClick(mNavigationClick: (View) -> Unit) {
		this.mNavigationClick = mNavigationClick
	}

	abstract fun getLayoutId(): Int
	abstract fun getMAViewModel(): VM
	var isInitAPPInform = true
	/**
	 * The first non-null value delivered after registration only clears isInitAPPInform. Only
	 * later values reach onAPPInform.
	 */
	private val mAPPInform: Observer<InformEntity> = Observer { t ->
		if (t == null) {
			return@Observer
		}
		LogUtils.printLogDefault("APPInform : $isInitAPPInform - ${t.key}")
		if (isInitAPPInform) {
			isInitAPPInform = false
			return@Observer
		}
		onAPPInform(t)
	}

	open fun onVModelInform(entity: InformEntity) {

	}

	/**
	 * Forwards the inform first to each BaseFragment directly in supportFragmentManager, not to
	 * nested ones, then handles the keys this activity knows.
	 */
	open fun onAPPInform(t: InformEntity) {
		supportFragmentManager.fragments.forEach {
			if (it is BaseFragment<*, *>) {
				it.onAPPInform(t)
			}
		}
		when (t.key) {
			"INFORM_LOGIN_STATE" -> {
				// Only a Boolean true finishes the activity; false or a non-Boolean value is
				// ignored.
				if (t.value is Boolean && t.value && isNotLoginBack()) {
					finish()
				}
			}
		}
	}

	/**
	 * 加载布局之前调用，可在此设置参数
	 */
	open fun onInitBefore() {}
	abstract fun onInitViews()
	fun getLayout(): View {
		return findViewById<LinearLayout>(R.id.layout_root)
	}


	fun getViewStateBar(): View? {
		return findViewById(R.id.view_state_bar)
	}
	@get:JvmName("viewStateBar")
	val viewStateBar: View? get() = getViewStateBar()

	open fun isNeedLogin(): Boolean {
		return false
	}

	private fun initHead() {
		// In non-immersive mode the spacer takes the status bar height, so content starts below
		// the transparent status bar. Immersion skips both the spacer sizing and the toolbar.
		if (!isUseImmersion()) {
			findViewById<View>(R.id.view_state_bar).layoutParams.height =
				StateBarUtils.getStatusBarHeight(this)
		}
		if (isUseToolBar() && !isUseImmersion()) {
			initToolBar()
		}
	}


	private fun initContent() {
		// The layout is inflated with no parent and then added to fl_layout by hand.
		mAViewBinding =
			DataBindingUtil.inflate<DB>(LayoutInflater.from(this), getLayoutId(), null, false)
		findViewById<FrameLayout>(R.id.fl_layout).addView(mAViewBinding.root)
	}


	private fun initToolBar() {
		mToolBar = createToolbar()
		mToolBar?.title = ""
		findViewById<FrameLayout>(R.id.fl_toolbar).addView(mToolBar)
		// The toolbar becomes the support action bar; its title was blanked just before.
		setSupportActionBar(mToolBar)
		mToolBar?.setNavigationOnClickListener(getMNavigationClick())
	}

	//自定义toolbar
	open fun createToolbar(): Toolbar {
		return LayoutInflater.from(this).inflate(R.layout.include_toolbar, null, false) as Toolbar
	}

	private fun initInform() {
		// Handles four reserved keys: RefreshUI rebinds every expression, LoadStart and LoadEnd
		// toggle the loading dialog, and Finish finishes the activity. Any other key goes to
		// onVModelInform.
		getMAViewModel().mInformLiveData.observe(this, Observer { entity ->
			when (entity.key) {
				"RefreshUI" -> {
					mAViewBinding.invalidateAll()
				}
				"LoadStart" -> {
					refreshProgressState(true)
				}
				"LoadEnd" -> {
					refreshProgressState(false)
				}
				"Finish" -> {
					// An Int value becomes the result code, e.g. Activity.RESULT_OK, before
					// finish.
					if (entity.value is Int) {
						setResult(entity.value)
					}
					finish()
				}
				else -> {
					onVModelInform(entity)
				}
			}
		})
		mAPPInform.let {
			// observeForever is not tied to the lifecycle, so onDestroy must remove this observer.
			BaseApplication.mAPPInform.observeForever(it)//添加观察者
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// This runs before super.onCreate and before any layout is inflated.
		if (isUseCustomDensity()) {
			ScreenUtils.setCustomDensity(this)
		} else {
			ScreenUtils.resetAppOrientation(this)
		}
		super.onCreate(savedInstanceState)
		ActivityControlManger.addActivity(this)
		StateBarUtils.transparencyBar(this)
		// Plain assignment replaces all earlier flags. The layout-fullscreen flag lets content
		// draw behind the status bar, and the light-status-bar flag asks for dark icons.
		window.decorView.systemUiVisibility =
			View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
		// The view model receives this activity as its lifecycle owner before any subclass hook
		// runs.
		getMAViewModel().mLifecycle = this
		onInitBefore()
		setContentView(R.layout.activity_base)
		initHead()
		initContent()
		onInitViews()
		initInform()
		isThisActivityInit = true
	}

	fun isActivityPause(): Boolean {
		return isActivityPause
	}

	fun setActivityPause(isActivityPause: Boolean) {
		this.isActivityPause = isActivityPause
	}

	fun isThisActivityInit(): Boolean {
		return isThisActivityInit
	}

	fun setThisActivityInit(isThisActivityInit: Boolean) {
		this.isThisActivityInit = isThisActivityInit
	}

	/**
	 * If already logged in, the callback runs at once. Otherwise login is started through the
	 * login interface, if one is set, and the callback replaces any earlier pending one.
	 */
	fun isLogin(loginSucceed: () -> Unit) {
		if (LoginManager.isLogin()) {
			loginSucceed.invoke()
		} else {
			LoginManager.getLoginInterface()?.toLogin(this)
			this.loginSucceed = loginSucceed
		}
	}

	/**
	 * The factory is only invoked after the old Job is cancelled. For example, calling
	 * toPutJob("search") twice cancels the first search.
	 */
	fun toPutJob(key: String, job: () -> Job) {
		if (mJobMap.containsKey(key)) {
			mJobMap[key]?.cancel()
		}
		mJobMap[key] = job.invoke()
	}

	fun openUpdateDialog(value: Any) {
		if (value is UpDateEntity) {
			UpdateDialog(value).show(supportFragmentManager, "")
		}
	}

	fun refreshProgressState(isShow: Boolean) {
		// When the dialog is not visible, a remove transaction is committed first, so an instance
		// still registered but hidden is detached before show adds it again. Of the four
		// combinations, visible+show and hidden+hide do nothing, visible+hide dismisses, and
		// hidden+show shows the dialog.
		val isVisible = loadDialog.isVisible()
		if (!isVisible) supportFragmentManager.beginTransaction().remove(loadDialog).commit()
		if (isVisible && isShow) {
		} else if (!isVisible && !isShow) {
		} else if (isVisible && !isShow) {
			loadDialog.dismiss()
		} else {
			loadDialog.show(supportFragmentManager, getString(R.string.load))
		}
	}

	override fun getVModelInform(): MutableLiveData<InformEntity> {
		return getMAViewModel().mInformLiveData
	}

	override fun setToolBarTitle(title: String) {
		findViewById<TextView>(R.id.tv_toolbar_title).text = title
	}

	fun toStateBarTranslucent(color: Int) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// A luminance of 0.5 or more sets the light-status-bar flag for dark icons; white
			// (1.0) sets it. A lower value, such as black (0.0), clears only that bit. This only
			// applies on API 23 and above.
			val lightness = ColorUtils.calculateLuminance(color)
			// 根据亮度设置状态栏图标颜色
			if (lightness >= 0.5) {
				window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
			} else {
				window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
			}
		}
	}

	fun toSetStateBarColor(color: Int) {
		// Returns early when the spacer is not in the hierarchy, for example before
		// setContentView.
		if (findViewById<View>(R.id.view_state_bar) == null) {
			return
		}
		window.statusBarColor = color
		findViewById<View>(R.id.view_state_bar).setBackgroundColor(color)
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// A login result is consumed here and not forwarded to fragments.
		if (requestCode == LoginManager.CODE_LOGIN) {
			if (resultCode == Activity.RESULT_OK) {
				loginSucceed?.invoke()
			}
			loginSucceed = null
			return
		}
		// Other results go to each top-level fragment and one level further into a
		// NavHostFragment's children.
		supportFragmentManager.fragments.forEach { fragment ->
			fragment.onActivityResult(requestCode, resultCode, data)
			if (fragment is NavHostFragment) {
				fragment.childFragmentManager.fragments.forEach {
					it.onActivityResult(requestCode, resultCode, data)
				}
			}
		}
	}

	override fun onDestroy() {
		// Cleanup runs before super.onDestroy: jobs are cancelled, the activity is unregistered,
		// permission state is cleared and the forever observer is removed.
		mJobMap.entries.forEach { it.value.cancel() }
		ActivityControlManger.removeActivity(this)
		mAPermissionManager?.clear()
		BaseApplication.mAPPInform.removeObserver(mAPPInform)
		super.onDestroy()
	}


	private var mAPermissionManager: APermissionManager? = null;

	fun requestAPermissions(permissions: Array<String>, requestCode: Int = 0, back: (Int, MutableList<String>) -> Unit) {
		// The manager is created lazily on the first request and reused afterward. A null list is
		// passed on to back as an empty list.
		if (mAPermissionManager == null) {
			mAPermissionManager = APermissionManager(this)
		}
		mAPermissionManager!!.requestPermission(permissions, requestCode) { code, list -> back(code, list ?: mutableListOf()) }
	}

	override fun onRequestPermissionsResult(
		requestCode: Int,
		permissions: Array<String>,
		grantResults: IntArray,
	) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		mAPermissionManager?.onRequestPermissionsResult(requestCode, permissions, grantResults)
	}


	override fun onConfigurationChanged(newConfig: Configuration) {
		// Density is reapplied before super on every configuration change, whatever
		// isUseCustomDensity returns.
		ScreenUtils.setCustomDensity(this)
		super.onConfigurationChanged(newConfig)
	}

	override fun onPause() {
		super.onPause()
		// isActivityPause is true between onPause and the next onResume.
		isActivityPause = true
	}

	override fun onResume() {
		super.onResume()
		isActivityPause = false
	}

	override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
		// The first BaseFragment that returns true consumes the key, and later fragments are not
		// asked.
		supportFragmentManager.fragments.forEach {
			if (it is BaseFragment<*, *> && it.onFKeyDown(keyCode, event)) {
				return true
			}
		}
		return super.onKeyDown(keyCode, event)
	}

	override fun onBackPressed() {
		var canBack = true
		// Once a fragment returns false, later fragments are skipped and the system back action is
		// suppressed.
		supportFragmentManager.fragments.forEach {
			if (it is BaseFragment<*, *> && canBack) {
				canBack = it.onFragmentBack()
			}
		}
		if (canBack) {
			super.onBackPressed()
		}
	}


	fun toInputExit() {
		val inputMethodManager: InputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
		// The keyboard is hidden only when the input method is active and a focused view has a
		// window token.
		if (inputMethodManager.isActive && this.currentFocus != null) {
			if (this.currentFocus!!.windowToken != null) {
				inputMethodManager.hideSoftInputFromWindow(
					this.currentFocus!!.windowToken,
					0
				)
			}
		}
	}

	fun toInputOpen(editText: EditText) {
		// Focus is requested first so that showSoftInput targets this field; SHOW_IMPLICIT marks
		// it as an implicit request.
		editText.requestFocus()
		val mInputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
		mInputMethodManager.showSoftInput(
			editText, InputMethodManager.SHOW_IMPLICIT
		)
	}


}
