package com.torbezo.mars.express_checkin_core.entity.ows

import java.io.Serializable

/**
 * Check-in response carrying the reservation
 */
data class OwsCheckIn(
    var reservation : OwsReservation? = null
): OwsBaseResponse(), Serializable
