/*
 * A (Unit) -> Unit object that does nothing when invoked, for callers that require that callback
 * type.
 */
package com.torbezo.mars.express_checkin

internal object DoNextProcessNoOp : (Unit)->Unit{
    override fun invoke(p1: Unit) {

    }
}
