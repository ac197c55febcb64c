/*
 * No-op callback for an Int value; invoking it has no effect.
 */
package com.torbezo.mars.dowhat2020.helper

internal object OnCheckKeyData:(Int)->Unit{
    override fun invoke(p1: Int) {
        //no op
    }
}
