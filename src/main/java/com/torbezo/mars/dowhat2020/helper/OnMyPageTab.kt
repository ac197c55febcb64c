/*
 * No-op Unit callback; invoke is an expression body that only returns Unit.
 */
package com.torbezo.mars.dowhat2020.helper

internal object OnMyPageTab : (Unit) -> Unit {
    override fun invoke(p1: Unit)= Unit
}
