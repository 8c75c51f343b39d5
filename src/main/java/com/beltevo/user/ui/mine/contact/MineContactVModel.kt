package com.beltevo.user.ui.mine.contact

import com.welnonia.library_base.base.BaseViewModel

//方便当前界面数据处理和获取
class MineContactVModel : BaseViewModel() {

}
