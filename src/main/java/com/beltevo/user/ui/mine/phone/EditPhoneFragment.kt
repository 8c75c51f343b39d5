/*
 * Screen for rebinding the account's phone number: the user enters the old phone, a new phone and
 * a verification code, and the fragment hands clicks and text changes to EditPhoneVModel. After
 * each text change it waits briefly, then re-runs the view model's rules on the main thread, which
 * decide whether a code can be sent and whether the confirm button is enabled. Editing the old
 * phone also starts a server check, whose success comes back through the REFRESH_SAVE inform key
 * and re-evaluates the button.
 */
package com.beltevo.user.ui.mine.phone

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.welnonia.library_base.base.BaseFragment
import com.welnonia.library_base.base.simple.SimpleFragmentActivity
import com.welnonia.library_base.entity.InformEntity
import com.welnonia.library_base.entity.SimpleClazzEntity
import com.welnonia.library_base.listener.ChangeTextWatcher
import com.welnonia.library_base.listener.ClickInformBack
import com.beltevo.user.R
import com.beltevo.user.databinding.FragmentEditPhoneBinding
import kotlinx.android.synthetic.main.fragment_edit_phone.*
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EditPhoneFragment : BaseFragment<EditPhoneVModel, FragmentEditPhoneBinding>(), ClickInformBack {

    companion object {
        /**
         * Opens this fragment inside SimpleFragmentActivity, which is given only its class.
         */
        fun launch(context: Context) {
            SimpleFragmentActivity.launch(context , SimpleClazzEntity( EditPhoneFragment::class.java) )
        }
    }

    /**
     * ViewModelProvider(this) returns the same instance for this fragment on every call, so each
     * getMViewModel() call reads and writes one shared form state.
     */
    override fun getMViewModel(): EditPhoneVModel = ViewModelProvider(this).get(EditPhoneVModel::class.java)

    override fun getMLayoutID(): Int = R.layout.fragment_edit_phone

    override fun onInitViews() {
        super.onInitViews()
        // The binding gets this fragment as its click handler, so its clicks arrive in
        // onValidClick.
        getMViewBinding().click = this
        getMViewBinding().model = getMViewModel()
        setToolsBarTitle("更换绑定手机")

        // One watcher instance serves both the new-phone field and the code field, because both
        // affect the same two checks.
        val newPhoneAndCodeWatcher = object : ChangeTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                toPutJob("INPUT") {
                    GlobalScope.launch {
                        // The 20 ms wait runs off the main thread, then the checks are posted back
                        // to MainScope because they touch views.
                        delay(20)
                        MainScope().launch {
                            // The fragment's view can be gone by the time the delayed block runs,
                            // and btn_confirm cannot be reached without it, so the block stops
                            // early.
                            view ?: return@launch
                            getMViewModel().isCanSend.set(getMViewModel().checkSendCode())
                            btn_confirm.isEnabled = getMViewModel().checkSave()
                        }
                    }
                }
            }
        }

        val oldPhoneWatcher = object : ChangeTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                toPutJob("INPUT2") {
                    GlobalScope.launch {
                        delay(20)
                        MainScope().launch {
                            view ?: return@launch
                            // Only a well-formed old number is sent for server checking; otherwise
                            // isRightPhone is cleared, so checkSave stays false.
                            if (getMViewModel().checkOldPhone()){
                                getMViewModel().httpCheckPhone()
                            }else{
                                getMViewModel().isRightPhone.set(false)
                            }

                            getMViewModel().isCanSend.set(getMViewModel().checkSendCode())
                            btn_confirm.isEnabled = getMViewModel().checkSave()
                        }
                    }
                }

            }
        }
        ed_input_phone.addTextChangedListener(oldPhoneWatcher)
        ed_input_phone_new.addTextChangedListener(newPhoneAndCodeWatcher)
        ed_input_code.addTextChangedListener(newPhoneAndCodeWatcher)

    }

    override fun onValidClick(v: View) {
        when (v.id) {
            R.id.tv_send_code -> {
                getMViewModel().httpSendRebindPhoneCode()
            }
            R.id.btn_confirm -> {
                getMViewModel().httpEditPhone()
            }
        }
    }

    /**
     * REFRESH_SAVE is sent when httpCheckPhone succeeds, after the watcher has already evaluated
     * checkSave with isRightPhone still false.
     */
    override fun onVModelInform(entity: InformEntity) {
        super.onVModelInform(entity)
        when (entity.key) {
            "REFRESH_SAVE" -> {
                btn_confirm.isEnabled = getMViewModel().checkSave()
            }
        }
    }



}
