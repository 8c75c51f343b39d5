/*
 * Pairs a fixed filePath with a url, width and height that can be reassigned after creation.
 */
package com.beltevo.user.entity

data class CoverEntity(
    val filePath: String,
    var url: String,
    var width: Int,
    var height: Int
)
