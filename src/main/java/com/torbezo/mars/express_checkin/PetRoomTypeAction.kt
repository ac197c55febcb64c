/*
 * Singleton action whose invocation does nothing and returns right away.
 */
package com.torbezo.mars.express_checkin

object PetRoomTypeAction: (Unit) -> Unit {

    override fun invoke(p1: Unit) {
    }
}
