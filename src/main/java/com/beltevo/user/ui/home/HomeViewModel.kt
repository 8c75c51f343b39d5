/*
 * Supplies the home screen's tab definitions, its observable title and header-icon flag, and two
 * network calls. httpUpdate skips the version check once the shared aUpdateCheck flag is set, and
 * hands any returned version data to HomeActivity as an INFORM_UPDATE message.
 */
package com.beltevo.user.ui.home

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.welnonia.library_base.base.BaseViewModel
import com.welnonia.library_base.entity.BaseTEntity
import com.welnonia.library_base.entity.SimItemEntity
import com.welnonia.library_base.entity.UpDateEntity
import com.welnonia.library_base.network.LiveAPIObserver
import com.beltevo.user.R
import com.beltevo.user.constants.aUpdateCheck
import com.beltevo.user.net.APPModel

class HomeViewModel(): BaseViewModel() {
    // 首页导航
    val mTabArray by lazy {
        // Each entry holds a title, selected and unselected icons and its index; list order is the
        // tab order HomeActivity relies on.
        arrayListOf<SimItemEntity>().apply {
            add( SimItemEntity("课程", R.mipmap.icon_homr_course, R.mipmap.icon_home_course_f,0))
            add( SimItemEntity("广场", R.mipmap.icon_home_square, R.mipmap.icon_home_square_f,1))
            add( SimItemEntity("我的", R.mipmap.icon_home_mine, R.mipmap.icon_home_mine_f,2))
        }
    }
    // 首页标题
    val mHomeTitle = ObservableField<String>("我的课程")
    /**
     * Starts true to match tab 0, the first selected tab, and is updated by onTabSelected.
     */
    val isShowIcon = ObservableBoolean(true)



    fun httpUpdate() {
        // 已经检查过了
        if (aUpdateCheck) return
        APPModel.httpCheckVersion().observe(getMLifecycle(), object : LiveAPIObserver<BaseTEntity<UpDateEntity>>(this) {
            override fun onNext(entity : BaseTEntity<UpDateEntity>) {
                if (entity.data != null) {
                    toInform("INFORM_UPDATE",entity.data!!)
                }
                // The flag is set only after a successful response, with or without data, so a
                // failed request lets a later call check again.
                aUpdateCheck = true
            }
            override fun onError(entity: BaseTEntity<Any>,isShowError: Boolean) {
                // Forwards to the base handler with isShowError forced to false, whatever value
                // was passed in.
                super.onError(entity, false)
            }
        })
    }

    // 获取 在线人数
    fun httpOnlineCount(){
        APPModel.httpOnlineCount().observe(getMLifecycle(), object  : LiveAPIObserver<BaseTEntity<Any>>(){
            override fun onNext(entity: BaseTEntity<Any>) {
            }
        })
    }


}
