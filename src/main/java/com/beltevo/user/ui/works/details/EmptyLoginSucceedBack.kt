package com.beltevo.user.ui.works.details

// Does nothing when invoked.
object EmptyLoginSucceedBack : () -> Unit {
    /**
     * Being an object, one shared stateless instance serves every caller.
     */
    override fun invoke() {}
}
