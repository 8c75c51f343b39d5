/*
 * Lets the user enter a redeem code and exchange it for a course. launch opens the screen inside
 * SimpleFragmentActivity, passing the course id as "mCourseID". Typing enables the confirm button
 * once the view model's mEditCode is non-empty, and confirming starts the check request. The view
 * model answers through onVModelInform: "ConfirmDialog" carries the course found for the code, and
 * accepting the dialog starts the exchange. "Succeed" closes activities depending on whether the
 * redeemed course is the one this screen was opened for.
 */
package com.beltevo.user.ui.course.exchange

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.welnonia.library_base.application.BaseApplication
import com.welnonia.library_base.base.BaseFragment
import com.welnonia.library_base.base.simple.SimpleFragmentActivity
import com.welnonia.library_base.entity.InformEntity
import com.welnonia.library_base.entity.SimpleClazzEntity
import com.welnonia.library_base.listener.ChangeTextWatcher
import com.welnonia.library_base.listener.ClickInformBack
import com.welnonia.library_base.manager.ActivityControlManger
import com.beltevo.user.R
import com.beltevo.user.databinding.FragmentExchangeInputBinding
import com.beltevo.user.dialog.ExchangeCourseDialog
import com.beltevo.user.entity.ExchangeCourseEntity
import com.beltevo.user.ui.home.HomeActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ExchangeFragment : BaseFragment<ExchangeVModel, FragmentExchangeInputBinding>(), ClickInformBack {

    /**
     * This is 0 when the argument is absent, so it then matches no course whose id is non-zero.
     */
    var mCourseID = 0

    companion object {
        fun launch(context: Context, mCourseID: Int) {
            val bundle = Bundle().apply { putInt("mCourseID", mCourseID) }
            SimpleFragmentActivity.launch(context, SimpleClazzEntity(ExchangeFragment::class.java), bundle)
        }
    }

    override fun getMViewModel(): ExchangeVModel {
        return ViewModelProvider(this).get(ExchangeVModel::class.java)
    }

    override fun getMLayoutID(): Int {
        return R.layout.fragment_exchange_input
    }

    override fun onInitViews() {
        super.onInitViews()
        // Setting click to this routes clicks from the layout to onValidClick.
        mViewBinding!!.click = this
        mViewBinding!!.model = getMViewModel()
        setToolsBarTitle("兑换课程")
        mCourseID = arguments?.getInt("mCourseID", 0) ?: 0
        requireView().findViewById<EditText>(R.id.ed_input_exchange).addTextChangedListener(object : ChangeTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each text change schedules its work under the key "INPUT".
                toPutJob("INPUT") {
                    GlobalScope.launch {
                        // Short delay so the bound edit code is updated before checking it
                        delay(20L)
                        // Switches back to the main thread to touch the button. view? skips the
                        // update if the fragment's view is gone by the time the delay ends.
                        MainScope().launch { view?.findViewById<Button>(R.id.btn_confirm)?.isEnabled = !TextUtils.isEmpty(getMViewModel().mEditCode) }
                    }
                }
            }
        })
    }

    override fun onValidClick(v: View) {
        when (v.id) {
            R.id.btn_confirm -> {
                getMViewModel().httpCheckExchangeCourse()
            }
        }
    }

    override fun onVModelInform(entity: InformEntity) {
        super.onVModelInform(entity)
        when (entity.key) {
            "ConfirmDialog" -> {
                (entity.value as? ExchangeCourseEntity)?.let { eue ->
                    ExchangeCourseDialog(eue) {
                        // When the dialog reports true, the exchange is sent with mHttpEditCode,
                        // which is the code that was checked, not any text edited since.
                        if (it) {
                            getMViewModel().mCourseEntity = eue
                            getMViewModel().httpExchangeCourse(getMViewModel().mHttpEditCode)
                        }
                    }.show(childFragmentManager, "")
                }
            }

            "Succeed" -> {
                // A null mCourseEntity compares unequal here, so it takes the else branch. On a
                // match, only the three named activities stay open and refresh informs carry the
                // course id.
                if (getMViewModel().mCourseEntity?.courseId == mCourseID) {
                    ActivityControlManger.finishExcepts(*arrayOf("HomeActivity", "CourseActivity", "MineProductionActivity"))
                    BaseApplication.toSendInform("RefreshCurse", mCourseID)
                    BaseApplication.toSendInform("RefreshChapter")
                } else {
                    ActivityControlManger.finishExcept(HomeActivity::class.java)
                }
            }
        }
    }
}
