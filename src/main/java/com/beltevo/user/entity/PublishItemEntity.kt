package com.beltevo.user.entity

import com.beltevo.user.tools.view.ViewImageInterface

data class PublishItemEntity(val type: Int, val filePath: String): ViewImageInterface {
    override fun getAType(): Int {
        return type
    }

    override fun getAUrlOrPath(): String {
        return filePath
    }
}
