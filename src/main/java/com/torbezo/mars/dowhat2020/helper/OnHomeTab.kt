/*
 * No-op Unit callback for the home tab; invoking it does nothing.
 */
package com.torbezo.mars.dowhat2020.helper

internal object OnHomeTab : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        //no op
    }
}
