/*
 * Calls the subclass's lazyLoadData only on the first onResume, so data loads when the fragment is
 * first shown rather than when it is created.
 */
package com.welnonia.library_base.base

import androidx.databinding.ViewDataBinding

/**
 * 功能：懒加载数据Fragment基类
 * 注意：VM和DB必须实现
 */

abstract class LazyFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseFragment<VM, DB>() {

    var isLazyData = false//是否已经触发数据懒加载

    override fun onResume() {
        super.onResume()
        if (!isLazyData) {//数据只加载一次
            lazyLoadData()
            isLazyData = true
        }
    }

    /**
     * 懒加载数据
     */
    abstract fun lazyLoadData()

}
