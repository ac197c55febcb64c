/*
 * On each emitted Boolean, marks the check-number image selected or not, and shows the confirm
 * card at full or half opacity.
 */
package com.torbezo.mars.express_checkin

import kotlinx.coroutines.flow.FlowCollector

internal class CheckNumberCollector(
    private val reservation: FragmentCheckReservation
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        reservation.binding.imageViewCheckNumber.isSelected = value
        reservation.binding.cardViewConfirm.alpha = if(value) { 1.0f } else { 0.5f }
    }
}
