/*
 * Update description read by UpdateDialog, in which every field is nullable.
 */
package com.welnonia.library_base.entity

data class UpDateEntity(
    var version: String?,
    var minVersion: String?,
    var updateTime: Int?,
    var updateDetails: String?,
    var type: Int?,
    var isForce: Boolean?
)
