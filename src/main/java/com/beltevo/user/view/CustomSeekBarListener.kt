/*
 * Seek bar callbacks; only the start-of-touch call carries no progress.
 */
package com.beltevo.user.view

interface CustomSeekBarListener{
    fun onProgressChanged(progress: Int, fromUser: Boolean)
    fun onStartTrackingTouch()
    fun onStopTrackingTouch(progress: Int)
}
