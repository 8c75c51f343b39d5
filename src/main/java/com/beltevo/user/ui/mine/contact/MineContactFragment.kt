/*
 * Shows a contact page inside the shared SimpleFragmentActivity host and reacts to taps on its
 * three rows. onInitViews sets this fragment as the binding's click variable, so taps reach
 * onValidClick, which branches on the view id. The email and wx rows copy the text of their value
 * TextView to the clipboard and show a toast. The call row opens the dialer with a fixed number
 * filled in, and the fragment-scoped view model holds no state of its own.
 */
package com.beltevo.user.ui.mine.contact

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.welnonia.library_base.base.BaseFragment
import com.welnonia.library_base.base.simple.SimpleFragmentActivity
import com.welnonia.library_base.entity.SimpleClazzEntity
import com.welnonia.library_base.listener.ClickInformBack
import com.welnonia.library_base.utils.AToastHintUtils
import com.beltevo.user.R
import com.beltevo.user.databinding.FragmentMineContactBinding

class MineContactFragment : BaseFragment<MineContactVModel, FragmentMineContactBinding>(), ClickInformBack {

    //################## App管理 ##################//
    /** ********************** App - 启动配置 ********************** */
    companion object {
        fun launch(context: Context) {
            // Opens this fragment by class through the shared host activity with no arguments, so
            // the page reads nothing from a bundle.
            SimpleFragmentActivity.launch(context, SimpleClazzEntity(MineContactFragment::class.java))
        }

    }

    //################## ViewModel以及DataBinding和LifecycleOwner绑定 ##################//
    /** ********************** MVVMS - 启动配置 ********************** */

    override fun getMViewModel(): MineContactVModel = ViewModelProvider(this).get(MineContactVModel::class.java)


    //################## 生命周期方法 ##################//
    /** ********************** Life - 启动配置 ********************** */
    override fun onInitViews() {
        super.onInitViews()
        setToolsBarTitle("联系我们")
        // Gives this fragment to the binding as its click listener, which is how onValidClick gets
        // reached.
        getMViewBinding().click = this
    }


    //################## 交互事件 ##################//
    /** ********************** Inter - 执行 ********************** */
    override fun onValidClick(v: View) {
        when (v.id) {
            //复制email
            R.id.ll_email -> {
                // Reads whatever the value TextView shows at tap time, so the copied text comes
                // from the layout rather than from a constant here.
                val content = view!!.findViewById<TextView>(R.id.tv_email_value).text.toString()
                // The service is cast to a nullable type and used with a safe call, so if no
                // clipboard manager comes back the copy is skipped but the toast still shows.
                val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                val clip: ClipData = ClipData.newPlainText("Label", content)
                clipboard?.setPrimaryClip(clip)
                AToastHintUtils.showToast("已复制")
            }
            //拨打电话
            R.id.ll_call -> {
                // ACTION_DIAL only fills in the dialer and the user still places the call, so no
                // call permission is requested here.
                val intent = Intent(Intent.ACTION_DIAL)
                val data = Uri.parse("tel:4000000000")
                intent.data = data
                startActivity(intent)
            }
            //复制微信
            R.id.ll_wx -> {
                // Same copy path as the email row, but it reads the wx value TextView instead.
                val content = view!!.findViewById<TextView>(R.id.tv_wx_value).text.toString()
                val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                val clip: ClipData = ClipData.newPlainText("Label", content)
                clipboard?.setPrimaryClip(clip)
                AToastHintUtils.showToast("已复制")
            }
        }
    }


    //###########################  UI  ###########################//
    /** ********************** UI - 启动配置 ********************** */
    override fun getMLayoutID(): Int = R.layout.fragment_mine_contact


}
