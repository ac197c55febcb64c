/*
 * A singleton (Unit) -> Unit whose invoke has an empty body.
 */
package com.torbezo.mars.express_checkin

internal object LoadAutoSelectRoomListNoOp : (Unit)-> Unit{
    override fun invoke(p1: Unit) {

    }
}
