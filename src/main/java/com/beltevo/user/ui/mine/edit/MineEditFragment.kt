/*
 * Lets a logged-in user change their user name, and is opened for a result so the caller learns
 * when an edit succeeds. onInitViews fills mEditName from the stored login user, binds the model
 * and click listener, and keeps the passed entity argument. It also watches the input field: each
 * text change leads, after a short delay, to a recheck that enables the confirm button only for a
 * non-empty name of at most 11 characters. The confirm tap starts the view model's request, and
 * when the view model sends the Succeed inform, the fragment sets RESULT_OK and closes its host
 * activity.
 */
package com.beltevo.user.ui.mine.edit

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.welnonia.library_base.base.BaseFragment
import com.welnonia.library_base.base.simple.SimpleFragmentActivity
import com.welnonia.library_base.entity.InformEntity
import com.welnonia.library_base.entity.SimpleClazzEntity
import com.welnonia.library_base.entity.UserInfoEntity
import com.welnonia.library_base.listener.ChangeTextWatcher
import com.welnonia.library_base.listener.ClickInformBack
import com.welnonia.library_base.manager.LoginManager
import com.beltevo.user.R
import com.beltevo.user.databinding.FragmentMineEditBinding
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MineEditFragment : BaseFragment<MineEditVModel, FragmentMineEditBinding>(), ClickInformBack {

    //################## App管理 ##################//
    /** ********************** App - 启动配置 ********************** */
    companion object {
        /**
         * Request code used when the caller passes none.
         */
        private const val CODE_EDIT = 2001
        /**
         * code has a default but comes before entity, so callers that keep the default must name
         * entity. For example, launch(activity, entity = info) starts the host with request code
         * 2001.
         */
        fun launch(activity: Activity, code : Int = CODE_EDIT, entity : UserInfoEntity?) {
            val bundle = Bundle().apply {
                // Stored under the key entity, which onInitViews reads back into mEditUserEntity;
                // a null entity is stored as null.
                putParcelable("entity", entity)
            }
            SimpleFragmentActivity.launch(activity, SimpleClazzEntity(MineEditFragment::class.java), bundle, code)
        }
    }

    //################## ViewModel以及DataBinding和LifecycleOwner绑定 ##################//
    /** ********************** MVVMS - 启动配置 ********************** */

    override fun getMViewModel(): MineEditVModel = ViewModelProvider(this).get(MineEditVModel::class.java)


    //################## 生命周期方法 ##################//
    /** ********************** Life - 启动配置 ********************** */
    override fun onInitViews() {
        super.onInitViews()
        setToolsBarTitle("修改用户名")
        //默认填充用户名
        getMViewModel().mEditName = LoginManager.getUserInfo()?.userName ?: ""
        getMViewBinding().click = this
        getMViewBinding().model = getMViewModel()
        // Reads the entity that launch put in the bundle; it stays null when the fragment was
        // opened without arguments.
        getMViewModel().mEditUserEntity = arguments?.getParcelable("entity")
        //输入框内容变化的监听
        val textWatcher = object : ChangeTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                toPutJob("INPUT") {
                    GlobalScope.launch {
                        delay(20)  //延迟后在主线程更新确认按钮的可用状态
                        MainScope().launch {
                            // Enabled only for a non-empty name of at most 11 characters: an
                            // 11-character name enables the button and a 12-character name
                            // disables it. The view lookup is null-safe, so a change that lands
                            // after the view is gone changes nothing.
                            view?.findViewById<Button>(R.id.btn_confirm)?.isEnabled = !TextUtils.isEmpty(getMViewModel().mEditName) && getMViewModel().mEditName.length <= 11
                        }
                    }
                }
            }
        }
        // The watcher is attached last, so the first button check runs on the first edit; until
        // then this code does not set the button state.
        view!!.findViewById<EditText>(R.id.ed_input_exchange).addTextChangedListener(textWatcher)
    }


    //################## 交互事件 ##################//
    /** ********************** Inter - 执行 ********************** */
    override fun onValidClick(v: View) {
        when (v.id) {
            //提交
            R.id.btn_confirm -> {
                // Only starts the request; the outcome comes back as an inform to onVModelInform.
                getMViewModel().httpEditUserInfo()

            }
        }
    }
    //接收到的信息
    override fun onVModelInform(entity: InformEntity) {
        super.onVModelInform(entity)
        when (entity.key) {
            "Succeed" -> {
                // RESULT_OK reaches the caller through the request code given in launch, with no
                // data intent attached.
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            }
        }
    }


    //###########################  UI  ###########################//
    /** ********************** UI - 启动配置 ********************** */
    override fun getMLayoutID(): Int = R.layout.fragment_mine_edit
    /**
     * Marks the page as needing login; the view model's request also returns without sending when
     * no user is stored.
     */
    override fun isNeedLogin(): Boolean = true



}
