/*
 * Builds the "mine" tab: a header with the user's portrait, name and id or a login prompt, and a
 * fixed menu list from HomeMineVModel. The fragment acts as the menu's click handler through
 * Function1 and as the header's click listener through ClickInformBack. It observes
 * LoginManager.mUserInfoEntity and then asks the view model to fetch user info, which LoginManager
 * saves. That saved value then comes back through the observer to refreshLogin, so the header
 * updates whenever the stored user changes.
 */
package com.beltevo.user.ui.home.mine

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnonia.library_base.base.BaseFragment
import com.welnonia.library_base.base.recycle.BindingRecycleAdapter
import com.welnonia.library_base.canstant.loadCircleImageUrl
import com.welnonia.library_base.canstant.loadDrawable
import com.welnonia.library_base.entity.CommonItemEntity
import com.welnonia.library_base.entity.UserInfoEntity
import com.welnonia.library_base.listener.ClickInformBack
import com.welnonia.library_base.manager.LoginManager
import com.beltevo.user.BR
import com.beltevo.user.R
import com.beltevo.user.databinding.FragmentMineBinding
import com.beltevo.user.ui.mine.about.MineAboutFragment
import com.beltevo.user.ui.mine.contact.MineContactFragment
import com.beltevo.user.ui.mine.mine.MineInfoFragment
import com.beltevo.user.ui.mine.setting.MineSettingFragment

class HomeMineFragment : BaseFragment<HomeMineVModel, FragmentMineBinding>(), Function1<CommonItemEntity, Unit>, ClickInformBack {

    override fun onInitViews() {
        super.onInitViews()
        // Registers this fragment as the binding's click handler, which sends header taps to
        // onValidClick.
        getMViewBinding().setClick(this)
        requireView().findViewById<RecyclerView>(R.id.recycle_mine).layoutManager = LinearLayoutManager(context)
        val adapter = BindingRecycleAdapter<CommonItemEntity>(BR.item_mine_entity, R.layout.item_mine)
        requireView().findViewById<RecyclerView>(R.id.recycle_mine).adapter = adapter
        // The fragment itself is the list click callback, so each menu tap goes to invoke.
        adapter.setMListClick(this)
        adapter.refreshList(getMViewModel().mMineList)
        // The observer is registered before the fetch so the user info saved by httpGetUserInfo
        // also updates the header.
        LoginManager.mUserInfoEntity.observe(this) {
            refreshLogin(it)
        }
        getMViewModel().httpGetUserInfo()
    }


    private fun refreshLogin(userInfo: UserInfoEntity?) {
        if (userInfo != null) {
            requireView().findViewById<ImageView>(R.id.iv_portrait).loadCircleImageUrl(userInfo.getAPortrait())
            // The elvis operator binds looser than +, so a null userName shows the prefix joined
            // with ownerId.
            requireView().findViewById<TextView>(R.id.tv_name).text = userInfo.userName ?: "小蜂鸟" + userInfo.ownerId
            requireView().findViewById<TextView>(R.id.tv_id).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_id).text = "编号：" + userInfo.ownerId
            requireView().findViewById<ImageView>(R.id.iv_edit).visibility = View.VISIBLE
        } else {
            // A null user means logged out: default portrait, login prompt, and the id and edit
            // views are hidden.
            requireView().findViewById<ImageView>(R.id.iv_portrait).loadDrawable(R.mipmap.icon_default_portrait)
            requireView().findViewById<TextView>(R.id.tv_name).text = getString(R.string.login_register)
            requireView().findViewById<TextView>(R.id.tv_id).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.iv_edit).visibility = View.GONE
        }
    }

    override fun getMViewModel(): HomeMineVModel {
        return ViewModelProvider(this)[HomeMineVModel::class.java]
    }

    override fun getMLayoutID(): Int {
        return R.layout.fragment_mine
    }

    /**
     * Menu types match the HomeMineVModel constants, and any other type does nothing.
     */
    override fun invoke(entity: CommonItemEntity) {
        when (entity.type) {
            HomeMineVModel.CONTACT_AS -> MineContactFragment.launch(requireContext())
            HomeMineVModel.ABOUT_AS -> MineAboutFragment.launch(requireContext())
            HomeMineVModel.SETTING -> MineSettingFragment.launch(requireContext())
        }
    }

    override fun onValidClick(v: View) {
        when (v.id) {
            R.id.cl_user -> {
                // Opening the profile screen is wrapped in the base class's isLogin check.
                isLogin {
                    MineInfoFragment.launch(requireContext())
                }
            }
        }
    }

}
