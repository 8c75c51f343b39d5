package com.welnonia.library_base.listener

import androidx.lifecycle.MutableLiveData

import com.welnonia.library_base.entity.InformEntity

/**
 * 应用程序的Activity和xml布局文件才使用的接口
 */
interface ActivityNeedInterface {
    /**
     * 通知数据
     */
    fun getVModelInform(): MutableLiveData<InformEntity>

    /**
     * 设置ToolBar的Title
     */
    fun setToolBarTitle(title: String)
}
