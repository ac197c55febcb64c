/*
 * No-op callback taking a Boolean; the flag it receives is ignored.
 */
package com.torbezo.mars.dowhat2020.helper

internal object OnCloseShareKey : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        //no op
    }
}
