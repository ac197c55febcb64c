/*
 * Serializable per-room-type view entry; its hash combines all three properties in declaration
 * order, matching generated equality.
 */
package com.torbezo.mars.express_checkin_core.entity

import java.io.Serializable

data class RoomViewItem(
    val cna_checkin_room_count: Int,
    val is_checkin_flag: Int,
    val room_type_code: String
) : Serializable {
    override fun hashCode(): Int {
        // An Int's hashCode is the value itself.
        var result = cna_checkin_room_count.hashCode()
        result = 31 * result + is_checkin_flag.hashCode()
        result = 31 * result + room_type_code.hashCode()
        return result
    }
}
