/*
 * Hosts the main screen: a three-page ViewPager2 of course, square and mine fragments tied to a
 * TabLayout, plus scan and background-music buttons. The music preference is stored in
 * SharedPreferences under SP_KEY_VOICE and mirrored in isOpenVoice, which refreshBtn and the app
 * foreground and background callbacks read to play or stop music. Startup wires the pager, sets
 * the JPush alias for a logged-in user, asks HomeViewModel to check for updates and report online
 * count, then handles any browsable deep link; later deep links arrive through onNewIntent.
 * Results come back as InformEntity keys handled in onAPPInform and onVModelInform.
 */
package com.beltevo.user.ui.home

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import cn.jpush.android.api.JPushInterface
import com.welnonia.library_base.adapter.FragmentPagerAdapter
import com.welnonia.library_base.application.BaseApplication
import com.welnonia.library_base.base.BaseActivity
import com.welnonia.library_base.entity.InformEntity
import com.welnonia.library_base.entity.UpDateEntity
import com.welnonia.library_base.listener.APPLifecycleListener
import com.welnonia.library_base.listener.ClickInformBack
import com.welnonia.library_base.manager.LoginManager
import com.welnonia.library_base.utils.AMathUtils
import com.welnonia.library_base.utils.AToastHintUtils
import com.welnonia.library_base.utils.SPUtils
import com.beltevo.user.R
import com.beltevo.user.application.AppApplication
import com.beltevo.user.databinding.ActivityHomeBinding
import com.beltevo.user.manager.UpdateManger
import com.beltevo.user.ui.course.scan.ScanActivity
import com.beltevo.user.ui.home.course.HomeCourseFragment
import com.beltevo.user.ui.home.mine.HomeMineFragment
import com.beltevo.user.ui.works.details.WorksDetailsFragment
import com.beltevo.user.ui.works.works.HomeWorksFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class HomeActivity() : BaseActivity<HomeViewModel, ActivityHomeBinding>(),
        ClickInformBack, TabLayout.OnTabSelectedListener, APPLifecycleListener{

    companion object {
        var aOldUserID = ""

        fun launch(context: Context) {
            val aIntent = Intent(context, HomeActivity::class.java)
            context.startActivity(aIntent)
        }
    }
    init {
        // Runs at construction, so the toolbar is already turned off before onCreate.
        setUseToolBar(false)
    }

    override fun getTagKey(): String {
        return "HomeActivity"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_home
    }

    /**
     * ViewModelProvider scoped to this activity returns the same HomeViewModel on every call, so
     * the many getMAViewModel calls here share one state.
     */
    override fun getMAViewModel(): HomeViewModel {
        return ViewModelProvider(this).get(HomeViewModel::class.java)
    }

    override fun onInitViews() {
        getMAViewBinding().click = this
        getMAViewBinding().model = getMAViewModel()
        initViewPager()
        // 设置极光
        if (LoginManager.isLogin()){
            val aAliasName = LoginManager.getUserInfo()?.ownerId ?:""
            // The alias is the user's ownerId, or an empty string when no user info is stored; 1
            // is the sequence number passed to JPush.
            JPushInterface.setAlias(this, 1, aAliasName)
        }
        // 版本更新
        getMAViewModel().httpUpdate()
        if (LoginManager.isLogin()){
            // Only logged-in users hit the online-count endpoint, and its response is not used
            // here.
            getMAViewModel().httpOnlineCount()
        }
        findViewById<TextView>(R.id.tv_title).setOnClickListener {

        }
        val aVoice = SPUtils.getSp("SP_KEY_VOICE",true)
        // A missing or non-Boolean stored value falls back to voice on.
        isOpenVoice = if (aVoice is Boolean){
            aVoice
        } else {
            true
        }
        // Applies the icon and starts or stops music to match the preference.
        refreshBtn()
        // 注册前后台监听
        BaseApplication.mAppLifecycle.bindingListener(this)
    // Handles a deep link that launched the activity; onNewIntent covers an instance that already
    // exists.
    toWebSeek(intent)
    }

    /**
     * Time in milliseconds of the last back press that showed the exit hint; 0 means none yet.
     */
    private var mOldTime = 0L
    private fun initViewPager(){
        // With three fragments and an offscreen limit of 3, no page is torn down when switching
        // tabs; swiping is off, so pages change only through the tabs.
        findViewById<ViewPager2>(R.id.vp_main).offscreenPageLimit = 3
        findViewById<ViewPager2>(R.id.vp_main).isUserInputEnabled = false
        val aFragmentList = ArrayList<Fragment>()
        // Order must match HomeViewModel.mTabArray, since a tab's position indexes into that list
        // for its title and icons.
        aFragmentList.add(HomeCourseFragment())
        aFragmentList.add(HomeWorksFragment())
        aFragmentList.add(HomeMineFragment())
        val aFragmentPagerAdapter = FragmentPagerAdapter(this,aFragmentList)
        findViewById<ViewPager2>(R.id.vp_main).adapter = aFragmentPagerAdapter
        // 首个标签显示选中图标
        var isFirst = true
        TabLayoutMediator( findViewById(R.id.tab_main),findViewById(R.id.vp_main),
                true,false){ tab, position ->
            val aSimItemEntity = getMAViewModel().mTabArray[position]
            tab.setText(aSimItemEntity.title)
            tab.setIcon(if (isFirst) aSimItemEntity.drawT else aSimItemEntity.drawF)
            isFirst = false
        }.attach()
        findViewById<TabLayout>(R.id.tab_main).addOnTabSelectedListener(this)
    }


    override fun onValidClick(v: View) {
        when (v.id) {
            R.id.iv_scan -> {
                // 扫一扫
                ScanActivity.launch(this,0)
            }
            R.id.iv_voice -> {
                // 播放音乐
                isOpenVoice = !isOpenVoice
                SPUtils.putSp("SP_KEY_VOICE",isOpenVoice)
                refreshBtn()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // 放音乐
        val aOpen = SPUtils.getSp("SP_KEY_VOICE",true)
        // Reloads the preference on every resume but only refreshes the icon; playback is left to
        // refreshBtn and the foreground callback.
        isOpenVoice =if (aOpen is Boolean) aOpen else true
        // 刷新
        val aResId = if (isOpenVoice) R.mipmap.icon_voice else R.mipmap.icon_voice_close
        findViewById<ImageView>(R.id.iv_voice).setImageDrawable(ContextCompat.getDrawable(this,aResId))
    }

    private var isOpenVoice = true
    private fun refreshBtn(){
        val aResId = if (isOpenVoice) R.mipmap.icon_voice else R.mipmap.icon_voice_close
        findViewById<ImageView>(R.id.iv_voice).setImageDrawable(ContextCompat.getDrawable(this,aResId))
        if (isOpenVoice){
            AppApplication.playMusic()
        } else {
            AppApplication.onMusicStop()
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab == null) return
        val index = tab!!.position
        // Each position sets the header title; any other position leaves it unchanged.
        when (index){
            0->{
                getMAViewModel().mHomeTitle.set("我的课程")
            }
            1->{
                getMAViewModel().mHomeTitle.set("广场")
            }
            2->{
                getMAViewModel().mHomeTitle.set("我的")
            }
        }
        // Header icons show only on tab 0.
        getMAViewModel().isShowIcon.set(index == 0)
        tab.setIcon(getMAViewModel().mTabArray[index].drawT)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        if (tab == null) return
        val index = tab!!.position
        tab.setIcon(getMAViewModel().mTabArray[index].drawF)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onConfigurationChanged(newConfig: Configuration) {

        super.onConfigurationChanged(newConfig)
        // Setting the same index again would not change the current item, so the pager goes to
        // page 0 and back to select the saved page anew after the configuration change.
        val aIndex = findViewById<ViewPager2>(R.id.vp_main).currentItem
        findViewById<ViewPager2>(R.id.vp_main).setCurrentItem(0)
        findViewById<ViewPager2>(R.id.vp_main).setCurrentItem(aIndex)

    }

    override fun onAPPInform(t: InformEntity) {
        super.onAPPInform(t)
        // Login broadcasts set the JPush alias again for the newly logged-in user; a logged-out
        // state leaves it untouched.
        if (t.key.equals("INFORM_LOGIN_STATE")) {
            if (LoginManager.isLogin()){
                // 登录成功
                //监听登录成功的消息，取得用户id
                val aAliasName = LoginManager.getUserInfo()?.ownerId ?:""
                JPushInterface.setAlias(this, 1, aAliasName)
            }
        }
    }

    override fun onVModelInform(entity: InformEntity) {
        super.onVModelInform(entity)
        // Posted by HomeViewModel.httpUpdate when the server returns version data; any other value
        // type is ignored.
        if (entity.key.equals("INFORM_UPDATE")) {
            val aData = entity.value
            if (aData is UpDateEntity){
                UpdateManger(this).showDialog(aData,supportFragmentManager)
            }
        }
    }

    override fun onCustomAppStart() {
        // Music resumes on return to foreground only when this screen is initialised, voice is on
        // and AppApplication.isPlay() holds.
        if (isThisActivityInit() && isOpenVoice && AppApplication.isPlay()){
            AppApplication.onMusicStart(false)
        }
    }

    override fun onCustomAppStop() {
        // Going to background stops music whatever the preference.
        AppApplication.onMusicStop(false)
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            val aNowTime = System.currentTimeMillis()
            // Example: presses at 5000 and 5600 ms exit, since 600 is not over 1000; presses at
            // 5000 and 6200 show the hint again and move mOldTime to 6200.
            return if (aNowTime - mOldTime > 1000L){
                AToastHintUtils.showToast("再次点击退出")
                mOldTime = aNowTime
                return true
            } else {
                super.onKeyDown(keyCode, event)
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    toWebSeek(intent)
    }



    private fun toWebSeek(intent: Intent?){
        if (intent == null) return
        // Only intents carrying CATEGORY_BROWSABLE are treated as links; a normal launch does
        // nothing here.
        if (intent.categories != null && intent.categories.contains(Intent.CATEGORY_BROWSABLE)) {
            val uri = intent.data
            if (uri != null) {
                //获取参数
                val worksId = uri.getQueryParameter("worksId")?:""
                val courseId = uri.getQueryParameter("courseId")?:"0"
                val chapterId = uri.getQueryParameter("chapterId")?:"0"
                val sectionId = uri.getQueryParameter("sectionId")?:"0"
                WorksDetailsFragment.launch(this, AMathUtils.toConvertInt(courseId),AMathUtils.toConvertInt(chapterId),
                        AMathUtils.toConvertInt(sectionId), worksId)
            }
        }
    }







}
