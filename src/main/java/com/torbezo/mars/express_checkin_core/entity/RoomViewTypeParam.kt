/*
 * Serializable request pairing company and hotel values with a reservation, hashed over all three.
 */
package com.torbezo.mars.express_checkin_core.entity

import java.io.Serializable

data class RoomViewTypeParam(
    var companySeq: String,
    var hotelSeq: String,
    var reservationInfo: ReservationInfo,
) : Serializable {
    override fun hashCode(): Int {
        var result = companySeq.hashCode()
        result = 31 * result + hotelSeq.hashCode()
        // Nested mutable reservation fields also shift this hash.
        result = 31 * result + reservationInfo.hashCode()
        return result
    }
}
