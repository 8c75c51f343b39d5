/*
 * Holds the redeem-code state for ExchangeFragment and runs its two requests. The check request
 * validates mEditCode, copies it into mHttpEditCode and informs "ConfirmDialog" with the returned
 * course. The exchange request informs "Succeed".
 */
package com.beltevo.user.ui.course.exchange

import android.text.TextUtils
import com.welnonia.library_base.base.BaseViewModel
import com.welnonia.library_base.entity.BaseTEntity
import com.welnonia.library_base.network.LiveAPIObserver
import com.welnonia.library_base.utils.AToastHintUtils
import com.beltevo.user.entity.ExchangeCourseEntity
import com.beltevo.user.net.APPModel

class ExchangeVModel : BaseViewModel() {

    /**
     * mEditCode follows the current input. mHttpEditCode is the snapshot taken at check time, so
     * later edits do not change which code gets exchanged.
     */
    var mEditCode = ""
    var mHttpEditCode = ""
    var mCourseEntity : ExchangeCourseEntity? = null

    fun httpCheckExchangeCourse() {
        if (TextUtils.isEmpty(mEditCode)) {
            AToastHintUtils.showToast("请输入兑换码")
            return
        }
        mHttpEditCode = mEditCode
        APPModel.httpCheckExchangeCourse(mHttpEditCode).observe(mLifecycle, object : LiveAPIObserver<BaseTEntity<ExchangeCourseEntity>>(this) {
            override fun onNext(entity: BaseTEntity<ExchangeCourseEntity>) {
                // A response with null data shows no dialog and leaves mCourseEntity unchanged.
                entity.data?.let {
                    toInform("ConfirmDialog",it)
                    this@ExchangeVModel.mCourseEntity = it
                }
            }
        })
    }

    fun httpExchangeCourse(code: String) {
        if (TextUtils.isEmpty(code)) {
            AToastHintUtils.showToast("请输入兑换码")
        }
        APPModel.httpExchangeCourse(mHttpEditCode).observe(mLifecycle, object : LiveAPIObserver<BaseTEntity<Any>>(this) {
            override fun onNext(entity: BaseTEntity<Any>) {
                // Any onNext response reports success, whatever its data holds.
                toInform("Succeed")
            }
        })
    }
}
