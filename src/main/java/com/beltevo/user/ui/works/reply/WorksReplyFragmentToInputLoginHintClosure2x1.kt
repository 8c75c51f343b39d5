package com.beltevo.user.ui.works.reply

object WorksReplyFragmentToInputLoginHintClosure2x1:(() ->Unit) {
    override fun invoke() {
        // No action needed after the login hint
    }
}
