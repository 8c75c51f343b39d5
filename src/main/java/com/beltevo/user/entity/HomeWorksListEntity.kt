/*
 * Holds a mutable ArrayList of ProductionItemEntity items together with a maxWorksId string that
 * may be null.
 */
package com.beltevo.user.entity

import java.util.ArrayList

data class HomeWorksListEntity(var maxWorksId: String?,
                                   var list: ArrayList<ProductionItemEntity>)
