/*
 * Passes a type and a file path to ViewImageInterface as aType and aUrlOrPath, returned unchanged.
 */
package com.beltevo.user.entity

import com.beltevo.user.tools.view.ViewImageInterface

data class PublishItemEntity(val type: Int, val filePath: String): ViewImageInterface {
    override val aType get() = type

    override val aUrlOrPath get() = filePath
}
