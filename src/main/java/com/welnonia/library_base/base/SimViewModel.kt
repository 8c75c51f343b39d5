package com.welnonia.library_base.base

/**
 * 功能：BaseViewModel基类 相关接口数据-占位类
 * 注意：当不需要业务交互功能的类，把此类当做VM，避免空指针
 */

class SimViewModel : BaseViewModel() {
}
