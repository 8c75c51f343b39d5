package com.beltevo.user.tools.view

/**
 * An aType of 1001 is shown as an image and any other value as a video.
 */
interface ViewImageInterface {

    val aType: Int
    val aUrlOrPath: String
}
