/*
 * A function object for any place that needs a (Unit) -> Unit callback.
 */
package com.torbezo.mars.dowhat2020.helper

/**
 * This callback does nothing, so the caller's result is ignored.
 */
internal object SetCallbackNoOp : (Unit) -> Unit {
    override fun invoke(p1: Unit) { /*NoOp*/ }
}
