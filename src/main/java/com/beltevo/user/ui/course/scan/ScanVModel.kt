/*
 * Runs a two-step course exchange from a scanned code. A successful check stores the returned
 * course and the code and sends ConfirmDialog, while a failed check sends ReStartScan.
 * httpExchangeCourse then redeems the stored code, so without a prior successful check it sends
 * the empty default.
 */
package com.beltevo.user.ui.course.scan

import com.welnonia.library_base.base.BaseViewModel
import com.welnonia.library_base.entity.BaseTEntity
import com.welnonia.library_base.network.LiveAPIObserver
import com.beltevo.user.entity.ExchangeCourseEntity
import com.beltevo.user.net.APPModel

/**
 * Describe:    扫码
 */
class ScanVModel : BaseViewModel() {
    /**
     * 扫码结果
     */
    var mScanCode = ""

    /**
     * 兑换课程结果
     */
    var mEntity: ExchangeCourseEntity? = null

    /**
     * 请求扫码结果
     * code:报文中的结果
     */
    fun httpCheckExchangeCourse(code: String) {
        APPModel.httpCheckExchangeCourse(code)
            .observe(mLifecycle, object : LiveAPIObserver<BaseTEntity<ExchangeCourseEntity>>(this) {
                override fun onNext(entity: BaseTEntity<ExchangeCourseEntity>) {
                    val data = entity.data
                    if (null != data) {
                        // The notice goes out before mEntity and mScanCode are set, so a listener
                        // reading them while handling it sees the previous values.
                        toInform("ConfirmDialog", data)
                        mEntity = data
                        mScanCode = code
                    }
                }

                override fun onError(entity: BaseTEntity<Any>, isShowError: Boolean) {
                    super.onError(entity, isShowError)
                    toInform("ReStartScan")
                }
            })
    }

    /**
     * 兑换课程
     */
    fun httpExchangeCourse() {
        APPModel.httpExchangeCourse(mScanCode)
            .observe(mLifecycle, object : LiveAPIObserver<BaseTEntity<Any>>(this) {
                override fun onNext(entity: BaseTEntity<Any>) {
                    toInform("Succeed")
                }
            })
    }
}
