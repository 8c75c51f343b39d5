/*
 * Holds a chapter id, two works ids and a mutable list of production items.
 */
package com.beltevo.user.entity

data class MineProductionEntity(
    var chapterId: Int,
    var worksId: String?,
    var maxWorksId: String?,
    var list: ArrayList<ProductionItemEntity>,
)
