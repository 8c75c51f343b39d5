/*
 * Holds one square item's type, image URL and nullable counts. The praise and comment getters pass
 * those counts through getSizeCount, with null counted as 0.
 */
package com.beltevo.user.entity

import com.beltevo.user.constants.getSizeCount

data class SquareEntity(
    val type:Int,
    val imageUrl:String?,
    val praise:Int?,
    val evaluate_count:Int?
) {
    /**
     * These getters return the same fixed text whatever values the constructor received.
     */
    val userPicture get() = "https://dss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=325097215,1807819871&fm=26&gp=0.jpg"
    val praise_2 get()=getSizeCount(praise ?: 0)
    val evaluateCount get() = getSizeCount(evaluate_count ?: 0)
    val content get() = "我有一只葫芦哦,听爷爷可以种出来六娃呢."
    val userName get() = "我有一只卤萝卜"
}
