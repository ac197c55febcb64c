/*
 * No-op callback taking Unit; its invoke body is empty and does nothing.
 */
package com.torbezo.mars.dowhat2020.helper

internal object OnCheckOut : (Unit) -> Unit {
    override fun invoke(p1: Unit) {}
}
