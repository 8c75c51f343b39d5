/*
 * Shows a login choice screen that either opens phone login or runs WeChat authorization through
 * UMShareAPI, then hands the returned openid to LoginSelectVModel for a server login. The view
 * model reports back through onVModelInform: the "Succeed" key marks the login as done, sets
 * RESULT_OK and finishes, while key 70012 forwards the WeChat data to LoginPhoneActivity.
 * isLoginSucceed is shared by those success paths, onActivityResult and onDestroy, which closes
 * login-requiring activities only while it is still false. Both companion launchers drop calls
 * made within 800 ms of the last accepted one and clear the tags of both login screens before
 * starting this one.
 */
package com.beltevo.user.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.welnonia.library_base.base.BaseActivity
import com.welnonia.library_base.canstant.CODE_TOKEN_FORBIDDEN
import com.welnonia.library_base.entity.InformEntity
import com.welnonia.library_base.listener.ClickInformBack
import com.welnonia.library_base.manager.ActivityControlManger
import com.welnonia.library_base.manager.LoginManager
import com.welnonia.library_base.utils.AToastHintUtils
import com.beltevo.user.R
import com.beltevo.user.databinding.ActivityLoginBinding
import com.beltevo.user.dialog.CommonHintDialog
import com.beltevo.user.entity.WeChatLoginEntity
import com.beltevo.user.ui.login.login.LoginPhoneActivity
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * Acts as its own click handler, view-model inform receiver and UMeng authorization listener, so
 * every callback of the login flow lands in this class.
 */
class LoginSelectActivity : BaseActivity<LoginSelectVModel, ActivityLoginBinding>(), ClickInformBack, UMAuthListener {

    override fun getLayoutId(): Int = R.layout.activity_login
    override fun getTagKey() = "LoginSelectActivity"

    override fun getMAViewModel(): LoginSelectVModel {
        return ViewModelProvider(this).get(LoginSelectVModel::class.java)
    }

    override fun onInitViews() {
        getMAViewBinding().click = this
        // Defaults to 0 when the extra is absent, as with the launch overload that puts no extras,
        // so neither dialog branch runs.
        val aCode = intent.getIntExtra("aCode", 0)
        when (aCode) {
            90001 -> {
                CommonHintDialog.instance().setTitle("").setCancelText("")
                    .setContent("你的账号已被其他同类型设备登录。")
                    .setConfirmBack {
                        it.dismiss()
                    }.show(supportFragmentManager, "")
            }
            CODE_TOKEN_FORBIDDEN -> {
                CommonHintDialog.instance().setTitle("").setCancelText("")
                    .setAContentCenter(false)
                    .setContent("你的账号已被禁用，如有疑问，请联系官方客服。官方邮件：service@mail.example\n咨询电话：400-000-0000\n官方微信：service_wx001")
                    .setConfirmBack { }.show(supportFragmentManager, "")
            }
        }
    }

    override fun onVModelInform(entity: InformEntity) {
        super.onVModelInform(entity)
        when(entity.key){
            70012.toString() ->{//微信登录时，手机号是未绑定状态
                (entity.value as? WeChatLoginEntity)?.let {
                    // The screen stays open after this, so a later RESULT_OK or "Succeed" can
                    // still close it.
                    LoginPhoneActivity.launch(this, 1, it)
                }
            }
            "Succeed" ->{
                // Set before finish so that onDestroy skips finishNeedLoginActivity.
                isLoginSucceed = true
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun onValidClick(v: View) {
        when (v.id) {
            R.id.btn_login_phone -> {
                LoginPhoneActivity.launch(this)
            }
            R.id.btn_login_wx -> {//微信授权
                toGetWxLogoAuthorization()//开始获取微信资料
            }
        }
    }

    //登录成功后关闭当前页
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK for LoginManager.CODE_LOGIN closes this page; any other result leaves it
        // open for another attempt.
        if (requestCode == LoginManager.CODE_LOGIN && resultCode == Activity.RESULT_OK) {
            isLoginSucceed = true
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /************************************ 授权相关 */
    var isLoginSucceed = false
    private fun toGetWxLogoAuthorization(){
        val config = UMShareConfig()
        // Asks for user info together with authorization, so the map given to onComplete can carry
        // openid, name, iconurl and gender.
        config.isNeedAuthOnGetUserInfo(true)
        val umShare = UMShareAPI.get(this)
        umShare.setShareConfig(config)//设置获取用户信息
        // This activity is passed as the listener, so the outcome arrives in onComplete, onError
        // or onCancel below.
        umShare.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, this)
    }

    // 授权开始的回调
    override fun onStart(share_media: SHARE_MEDIA?) {
    }                  // 授权完成的回调

    /**
     * 'gender': '男',
     * 'name': '',
     * 'iconurl': '',
     * 'openid': '',
     */
    override fun onComplete(share_media: SHARE_MEDIA?, action: Int, map: MutableMap<String, String>?) {
        val openId = map?.get("openid")
        val name = map?.get("name")
        val iconurl = map?.get("iconurl")
        // Gender maps "男" to 1 and "女" to 2; any other value, a missing key or a null map keeps 0.
        var ordinal = 0
        when(map?.get("gender")){
            "男" -> ordinal = 1
            "女" -> ordinal = 2
        }
        // A null map or an empty openid shows a failure toast and makes no server call.
        if(!openId.isNullOrEmpty()){
            val mWeChatEntity = WeChatLoginEntity(openId, ordinal, name, iconurl)
            //调用微信登录
            getMAViewModel().httpWeChatLogin(mWeChatEntity)
        }else{
            AToastHintUtils.showToast("获取授权失败")
        }
    }

    override fun onError(share_media: SHARE_MEDIA?, action: Int, throwable: Throwable?) {
    }                    // 授权取消的回调

    override fun onCancel(share_media: SHARE_MEDIA?, action: Int) {
    }

    override fun onDestroy() {
        super.onDestroy()
        //释放登录界面
        if(!isLoginSucceed){
            // Reached when the screen is destroyed without a successful login, such as on back
            // press.
            ActivityControlManger.finishNeedLoginActivity()
        }
    }

    /************************************ JumpData */
    companion object{
        /**
         * Shared by both launch overloads: with accepted calls at 1000 ms, a call at 1500 ms is
         * dropped and one at 1900 ms goes ahead.
         */
        private var aLastTime = 0L

        fun launch(aCode: Int, context: Context) {
            if (System.currentTimeMillis() - aLastTime < 800)
                return
            aLastTime = System.currentTimeMillis()
            ActivityControlManger.removeActivityTAG(LoginSelectActivity::class.java)
            ActivityControlManger.removeActivityTAG(LoginPhoneActivity::class.java)
            context.startActivity(Intent(context, LoginSelectActivity::class.java).apply {
                putExtra("aCode", aCode)
                // NEW_TASK allows starting from a non-Activity context; this path returns no
                // result to the caller.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            })
        }

        fun launch(context: Activity, code: Int){
            if (System.currentTimeMillis() - aLastTime < 800)
                return
            aLastTime = System.currentTimeMillis()
            ActivityControlManger.removeActivityTAG(LoginSelectActivity::class.java)
            ActivityControlManger.removeActivityTAG(LoginPhoneActivity::class.java)
            // The caller receives this code in onActivityResult, with RESULT_OK when login
            // succeeded here.
            context.startActivityForResult(Intent(context, LoginSelectActivity::class.java), code)
        }
    }
}
