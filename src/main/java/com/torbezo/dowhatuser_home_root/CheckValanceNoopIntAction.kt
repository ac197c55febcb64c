package com.torbezo.dowhatuser_home_root

// Does nothing with the amount.
internal object CheckValanceNoopIntAction : (Int) -> Unit {
    /**
     * Used where the dialog requires a callback but no follow-up is wanted.
     */
    override fun invoke(p1: Int) {

    }
}
