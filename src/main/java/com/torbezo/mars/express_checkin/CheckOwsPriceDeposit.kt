/*
 * Ignores the Int it receives and starts a payment for the fixed deposit, handing onSuccess along.
 */
package com.torbezo.mars.express_checkin

private class CheckOwsPriceDeposit(
    private val reservation: FragmentCheckReservation,
    private val deposit: Int,
    private val onSuccess: (Unit) -> Unit,
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        reservation.paymentDeposit(deposit, onSuccess)
    }
}
