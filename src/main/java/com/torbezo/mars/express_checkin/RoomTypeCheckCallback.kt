/*
 * No-op callback passed to checkPetRoomType; calling it has no effect.
 */
package com.torbezo.mars.express_checkin

internal object RoomTypeCheckCallback : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
    }
}
