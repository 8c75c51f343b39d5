package com.beltevo.user.ui.works.details

// Does nothing when invoked.
object WorksDetailsFragmentToInputLoginHintClosure2x1 : () -> Unit {
    override fun invoke() {}
}
