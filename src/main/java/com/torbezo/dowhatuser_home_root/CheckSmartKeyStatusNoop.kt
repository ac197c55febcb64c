package com.torbezo.dowhatuser_home_root

// Does nothing with the result.
internal object CheckSmartKeyStatusNoop : (Unit) -> Unit {
    /**
     * The parameter is always Unit, so there is nothing to act on.
     */
    override fun invoke(p1: Unit) {
    }
}
