/*
 * No-op callback for a Boolean check-in result; invoking it does nothing.
 */
package com.torbezo.mars.dowhat2020.helper

internal object OnCheckInSuccess : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        //no op
    }
}
