package com.beltevo.user.ui.works.reply

/**
 * Stateless object, so a single shared instance can be passed to every caller.
 */
object EmptyLoginSucceedBack:(() ->Unit) {
    override fun invoke() {
        // No action needed after the login hint
    }
}
