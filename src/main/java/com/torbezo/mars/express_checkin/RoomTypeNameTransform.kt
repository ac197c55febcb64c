/*
 * Identity transform for joinToString: each room-type name is used unchanged.
 */
package com.torbezo.mars.express_checkin

internal object RoomTypeNameTransform : (String) -> CharSequence {
    override fun invoke(it: String): CharSequence = it
}
