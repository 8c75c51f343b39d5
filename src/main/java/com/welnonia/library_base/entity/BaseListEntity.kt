package com.welnonia.library_base.entity

/**
 * 集合列表数据基类
 */
data class BaseListEntity<T>(
    var pageNo: Int,
    var pageSize: Int,
    var totalPage: Int,
    var totalRecord: Int,
    var offset: Int,
    var pageStart: Int,
    var list: List<T>
)
