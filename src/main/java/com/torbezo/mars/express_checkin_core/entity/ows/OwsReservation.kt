/*
 * Carries one reservation's guest, room, date, deposit and charge details, with all amounts and
 * dates as strings, nested in the check-in response.
 */
package com.torbezo.mars.express_checkin_core.entity.ows

import java.io.Serializable

/**
 * Defaults let it be built with no arguments.
 */
data class OwsReservation (
    var confirmNumber: String? = "",
    var endDate: String? = "",
    var firstName: String? = "",
    var hasCreditCard: Boolean? = false,
    var lastName: String? = "",
    var legNumber: String? = "",
    var profileId: String? = "",
    var reservationStatus: String? = "",
    var resvId: String? = "",
    var roomNumber: String? = "",
    var roomTypeCode: String? = "",
    var startDate: String? = "",
    var depositDueAmount: String? = "",
    var depositAmount: String? = "",
    var charge: String? = "",
) : Serializable
