/*
 * onCompletion hook for the OWS load: it calls stopLoading whether the flow ended normally, failed
 * or was cancelled, and ignores the cause.
 */
package com.torbezo.mars.express_checkin

import com.torbezo.mars.express_checkin_core.entity.ows.OwsCheckIn

import kotlinx.coroutines.flow.FlowCollector

internal class OwsStopLoadingAction(private val reservation: FragmentCheckReservation) :
    suspend FlowCollector<OwsCheckIn>.(Throwable?) -> Unit {
    override suspend fun invoke(p1: FlowCollector<OwsCheckIn>, p2: Throwable?) {
        reservation.stopLoading()
    }
}
