package com.torbezo.dowhatuser_home_root

// Does nothing on close.
internal object CheckValanceNoopUnitAction : (Unit) -> Unit {
    /**
     * Used where the dialog requires a callback but no follow-up is wanted.
     */
    override fun invoke(p1: Unit) {

    }
}
