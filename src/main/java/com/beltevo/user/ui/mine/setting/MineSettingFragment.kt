/*
 * Settings screen that shows rows depending on login state, toggles background music, clears
 * cached data, opens phone editing, and binds or unbinds a WeChat account. onInitViews fills the
 * binding from the login state, the stored voice flag and the cache size. onValidClick sends each
 * tapped view id to a confirm dialog, a local action or a view-model request. Results come back
 * through onVModelInform with the keys "bindWeChat" and "UnbindWeChat", which update the shared
 * LoginManager user entity and the WeChat label. Login changes arrive through onAPPInform and
 * re-run refreshBtnState, and WeChat binding first passes through the Umeng authorization callback
 * onComplete.
 */
package com.beltevo.user.ui.mine.setting

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.welnonia.library_base.base.BaseFragment
import com.welnonia.library_base.base.simple.SimpleFragmentActivity
import com.welnonia.library_base.entity.InformEntity
import com.welnonia.library_base.entity.SimpleClazzEntity
import com.welnonia.library_base.listener.ClickInformBack
import com.welnonia.library_base.manager.CacheDataManager
import com.welnonia.library_base.manager.LoginManager
import com.welnonia.library_base.utils.AToastHintUtils
import com.welnonia.library_base.utils.SPUtils
import com.welnonia.library_base.utils.isUIVisibility
import com.beltevo.user.R
import com.beltevo.user.application.AppApplication
import com.beltevo.user.databinding.FragmentMineSettingBinding
import com.beltevo.user.dialog.CommonHintDialog
import com.beltevo.user.entity.WeChatLoginEntity
import com.beltevo.user.ui.mine.phone.EditPhoneFragment
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA

class MineSettingFragment : BaseFragment<MineSettingVModel, FragmentMineSettingBinding>(), ClickInformBack, UMAuthListener {

    // 音乐是否开启
    private var isOpenVoice = true

    companion object {
        /**
         * Shows this fragment inside SimpleFragmentActivity, so a caller needs only a Context.
         */
        fun launch(context: Context) {
            val clazzEntity = SimpleClazzEntity(MineSettingFragment::class.java)
            SimpleFragmentActivity.launch(context, clazzEntity)
        }
    }


    override fun getMLayoutID(): Int =
        R.layout.fragment_mine_setting

    /**
     * ViewModelProvider scoped to this fragment returns the same instance on every call, so each
     * click handler's getMViewModel() reaches one shared view model.
     */
    override fun getMViewModel(): MineSettingVModel = ViewModelProvider(this).get(MineSettingVModel::class.java)


    override fun onInitViews() {
        super.onInitViews()
        mViewBinding.click = this
        setToolsBarTitle("设置")

        // Hides the logout, deregister, phone and WeChat rows when not logged in; the same method
        // re-runs on INFORM_LOGIN_STATE.
        refreshBtnState()


        // With the fragment as owner, the phone label follows every new user entity; a null entity
        // clears the text.
        LoginManager.mUserInfoEntity.observe(this) {
            mViewBinding.tvPhoneValue.text = it?.mobile

        }
        // 获取默认是否有打开声音开启
        val isV = SPUtils.getSp("SP_KEY_VOICE", true)
        // A missing or non-Boolean stored value falls back to true, which matches the field's
        // default.
        isOpenVoice = (isV as? Boolean) ?: true
        // Sets the switch and also starts or stops playback, so opening this screen with the flag
        // true starts the music.
        refreshBtn()

        mViewBinding.tvCache.text = CacheDataManager.getTotalCacheSize(requireContext())
        // hasVx of 1 means bound; a null user or any other value shows 未绑定. After this, the label
        // changes only in onVModelInform.
        val bindWX = LoginManager.mUserInfoEntity.value?.hasVx == 1
        mViewBinding.tvWxValue.text = if (bindWX) "已绑定" else "未绑定"

    }

    private fun refreshBtnState() {
        val isLogin = LoginManager.isLogin()
        mViewBinding.btnLoginOut.visibility = isUIVisibility(isLogin)
        mViewBinding.btnUnsign.visibility = isUIVisibility(isLogin)
        mViewBinding.llPhone.visibility = isUIVisibility(isLogin)
        mViewBinding.llWx.visibility = isUIVisibility(isLogin)

    }



    override fun onValidClick(v: View) {
        when (v.id) {
            // 退出
            R.id.btn_login_out -> {
                CommonHintDialog.instance().setTitle("退出")
                    .setContent("你确定要退出登录吗?")
                    .setConfirmText("确认")
                    .setConfirmBack {
                        // The view model informs "Finish" and logs out once the request ends,
                        // whatever its result.
                        getMViewModel().httpLoginOut()
                    }.show(childFragmentManager, "")
            }
            // 音乐设置
            R.id.ll_music -> {
                // The flag is flipped, then saved, then applied, so the next onInitViews reads the
                // new value.
                isOpenVoice = !isOpenVoice
                SPUtils.putSp("SP_KEY_VOICE", isOpenVoice)
                refreshBtn()
            }
            // 缓存清除
            R.id.ll_cache -> {
                // Preferences are cleared before the file cache, and the label is measured again
                // rather than set to zero.
                SPUtils.clearCacheSP()
                CacheDataManager.clearAllCache(requireContext())
                mViewBinding.tvCache.text = CacheDataManager.getTotalCacheSize(requireContext())
                AToastHintUtils.showToast("缓存清除成功")
            }
            // 账号注销
            R.id.btn_unsign -> {
                CommonHintDialog.instance().setTitle("退出")
                    .setContent("确定要注销账号吗?")
                    .setConfirmText("确认")
                    .setConfirmBack {
                        // Confirming runs the same httpLoginOut request as the logout button.
                        getMViewModel().httpLoginOut()
                    }.show(childFragmentManager, "")
            }

            // 设置手机号码
            R.id.ll_phone -> {
                EditPhoneFragment.launch(requireContext())
            }
            // 是否绑定微信
            R.id.ll_wx -> {
                // hasVx is read again at tap time, so the choice reflects any bind or unbind
                // already done on this screen.
                val bindWX = LoginManager.mUserInfoEntity.value?.hasVx == 1
                if (bindWX) {
                    CommonHintDialog.instance().setTitle("解绑微信账号")
                        .setContent("解绑微信账号后，你将无法继续使用 该微信登录。")
                        .setConfirmBack {
                            getMViewModel().httpUnbindWeChat()
                        }.show(childFragmentManager, "")
                } else {
                    toGetWxLogoAuthorization()
                }
            }
        }
    }

    // 跳转获取微信用户信息
    private fun toGetWxLogoAuthorization() {
        val config = UMShareConfig()
        // Asks for authorization while fetching user info; the result returns to this fragment's
        // onComplete, onError or onCancel.
        config.isNeedAuthOnGetUserInfo(true)
        // 友盟分享
        val shareAPI = UMShareAPI.get(requireContext())

        shareAPI.setShareConfig(config)
        shareAPI.getPlatformInfo(requireActivity(), SHARE_MEDIA.WEIXIN, this)
    }

    override fun onStart(platform: SHARE_MEDIA?) {
    }

    override fun onComplete(
        platform: SHARE_MEDIA?,
        action: Int,
        data: MutableMap<String, String>?,
    ) {
        val openIId = data?.get("openid")
        // 微信获取到的名称
        val name = data?.get("name")
        // 微信获取到的图标
        val iconURL = data?.get("iconurl")
        // 1 表示男 2 表示女 0 表示其他
        val sexString = data?.get("gender")
        // Gender text maps to the server code: "男" gives 1, "女" gives 2, and a missing or other
        // value stays 0.
        var sex = 0
        if (sexString == "男") sex = 1
        else if (sexString == "女") sex = 2

        // A null or empty openid shows the failure toast and sends no request.
        if (openIId != null && !TextUtils.isEmpty(openIId)) {
            val wexChatLoginEntity = WeChatLoginEntity(openIId, sex, name, iconURL)
            getMViewModel().httpBindWeChat(wexChatLoginEntity)
        } else {
            AToastHintUtils.showToast("获取授权失败")
        }
    }

    /**
     * Errors and cancellations leave the screen unchanged and show no message.
     */
    override fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable?) {
    }

    override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
    }

    /**
     * 刷新音乐按钮
     */
    private fun refreshBtn() {
        mViewBinding.switchMusic.isChecked = isOpenVoice
        if (isOpenVoice) {
            AppApplication.playMusic()
        } else {
            AppApplication.onMusicStop()
        }
    }

    override fun onAPPInform(t: InformEntity) {
        super.onAPPInform(t)
        if (t.key == "INFORM_LOGIN_STATE") {
            // 登录状态发生变化
            refreshBtnState()
        }
    }

    override fun onVModelInform(entity: InformEntity) {
        super.onVModelInform(entity)
        when (entity.key) {
            "bindWeChat" -> {
                // 绑定微信成功
                LoginManager.mUserInfoEntity.value?.let { entity ->
                    entity.hasVx = 1
                }
                // hasVx is changed on the current object without setting the LiveData value, so
                // observers are not notified; that is why the label is set directly here.
                mViewBinding.tvWxValue.text = "已绑定"
            }
            "UnbindWeChat" -> {
                // 解绑微信成功
                LoginManager.mUserInfoEntity.value?.let { entity ->
                    entity.hasVx = 0
                }
                mViewBinding.tvWxValue.text = "未绑定"
            }
        }
    }

}
