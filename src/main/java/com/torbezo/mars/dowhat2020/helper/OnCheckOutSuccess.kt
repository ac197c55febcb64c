/*
 * No-op callback taking Unit; calling it changes no state at all.
 */
package com.torbezo.mars.dowhat2020.helper

internal object OnCheckOutSuccess : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        //no op
    }
}
