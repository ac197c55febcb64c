package com.torbezo.mars.express_checkin

import mars.nomad.com.dowhatuser_common.dialog.DialogAlert

import kotlinx.coroutines.flow.FlowCollector

import com.torbezo.mars.express_checkin_core.api.HotelLanLonResponse

private class HotelLanLonErrorHandler(
    private val reservation: FragmentCheckReservation
) {
    /**
     * Any error ends the flow with an alert; dismissing it finishes the activity through
     * HotelLanLonFinish.
     */
    suspend operator fun invoke(collector: FlowCollector<HotelLanLonResponse>, error: Throwable) {
        val context = reservation.requireContext()
        DialogAlert(context,"예약 정보를 확인할 수 없습니다", action = HotelLanLonFinish(reservation)).show()
    }
}
