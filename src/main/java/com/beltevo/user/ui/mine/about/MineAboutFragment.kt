/*
 * Shows the about screen, hosted in SimpleFragmentActivity through launch. It sets the toolbar
 * title and the name and version labels. Agreement and privacy rows open web pages in
 * AWebFragment, and the update row asks MineAboutVModel to check the server. That request answers
 * through onVModelInform with a "Succeed" inform carrying an UpDateEntity, which opens the update
 * dialog.
 */
package com.beltevo.user.ui.mine.about

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.welnonia.library_base.base.BaseFragment
import com.welnonia.library_base.base.simple.SimpleFragmentActivity
import com.welnonia.library_base.entity.InformEntity
import com.welnonia.library_base.entity.SimpleClazzEntity
import com.welnonia.library_base.entity.UpDateEntity
import com.welnonia.library_base.listener.ClickInformBack
import com.welnonia.library_base.tools.AWebFragment
import com.beltevo.user.R
import com.beltevo.user.databinding.FragmentMineAboutBinding
import com.beltevo.user.manager.UpdateManger

//关于
class MineAboutFragment : BaseFragment<MineAboutVModel, FragmentMineAboutBinding>(),
    ClickInformBack {
    companion object {
        fun launch(context: Context) {
            SimpleFragmentActivity.launch(
                context,
                SimpleClazzEntity(MineAboutFragment::class.java)
            )
        }
    }

    override fun getMViewModel(): MineAboutVModel {
        // ViewModelProvider scoped to this fragment hands back the same instance on every call, so
        // the update request in onValidClick reaches the view model whose informs this fragment
        // receives.
        return ViewModelProvider(this).get(MineAboutVModel::class.java)
    }

    override fun getMLayoutID(): Int {
        return R.layout.fragment_mine_about
    }

    override fun onInitViews() {
        super.onInitViews()
        setToolsBarTitle("关于示例应用")
        mViewBinding.setClick(this)
        val mTextUpDate = requireView().findViewById<TextView>(R.id.tv_version)
        mTextUpDate.text = "2.0.7"
        val mTextVName = requireView().findViewById<TextView>(R.id.tv_name)
        // The name label puts the app name on the first line and the version, prefixed with V, on
        // the second.
        val mVName = ("${getString(R.string.app_name)}\nV2.0.7")
        mTextVName.text = mVName
    }

    override fun onValidClick(v: View) {
        when (v.id) {
            R.id.ll_agreement -> AWebFragment.launch(
                requireContext(),
                "https://files.example/user_agreement.html",
                "用户协议"
            )
            R.id.ll_privacy -> {
                AWebFragment.launch(
                    requireContext(),
                    "https://files.example/privacy_policy2.html",
                    "隐私政策"
                )
            }
            R.id.ll_update -> getMViewModel().httpUpdate()
        }
    }

    override fun onVModelInform(entity: InformEntity) {
        super.onVModelInform(entity)
        // Both the key and the value type must match; any other inform is only passed to the base
        // handler.
        if (entity.key == "Succeed" && entity.value is UpDateEntity) {
            val manger = UpdateManger(requireContext())
            manger.showDialog(entity.value, childFragmentManager)
        }
    }
}
