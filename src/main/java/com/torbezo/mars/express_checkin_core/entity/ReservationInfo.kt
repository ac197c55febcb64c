/*
 * Serializable reservation record whose hash mixes all five properties, consistent with data-class
 * equality.
 */
package com.torbezo.mars.express_checkin_core.entity

import java.io.Serializable

data class ReservationInfo(
    var resv_no: String,
    var customer_name: String,
    var checkin_date: String,
    var checkout_date: String,
    var room_type_code: String,
) : Serializable {
    /**
     * Fields are var, so mutating one after use as a hash key changes this result.
     */
    override fun hashCode(): Int {
        var result = resv_no.hashCode()
        result = 31 * result + customer_name.hashCode()
        result = 31 * result + checkin_date.hashCode()
        result = 31 * result + checkout_date.hashCode()
        result = 31 * result + room_type_code.hashCode()
        return result
    }
}
