/*
 * Pairs a Long time with a mutable string value.
 */
package com.welnonia.library_base.entity

data class TVEntity(val time: Long, var value: String)
