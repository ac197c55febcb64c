/*
 * Carries a reservation id, room number and card details as one Serializable payload.
 */
package com.torbezo.mars.express_checkin_core.body

import java.io.Serializable

/**
 * No field has a default, so every value must be supplied.
 */
data class OwsCheckInBody(
    val resvId: String,
    val roomNumer: String,
    val cardType: String,
    val cardHolderName: String,
    val cardNumber: String,
    val cardYear: Int,
    val cardMonth: Int,
    val cardDay: Int
): Serializable
