/*
 * No-op Unit callback for closing; invoke returns without doing any work.
 */
package com.torbezo.mars.dowhat2020.helper

internal object OnCloseDowhat : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        //no op
    }
}
