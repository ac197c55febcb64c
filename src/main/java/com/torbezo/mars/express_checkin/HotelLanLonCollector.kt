package com.torbezo.mars.express_checkin

import com.torbezo.mars.express_checkin_core.api.HotelLanLonResponse

import kotlinx.coroutines.flow.FlowCollector

private class HotelLanLonCollector(
    private val reservation: FragmentCheckReservation
) : FlowCollector<HotelLanLonResponse> {
    override suspend fun emit(value: HotelLanLonResponse) {
        // Only hotelData from the response is used, to decide whether check-in time applies.
        reservation.isCheckinTime(value.hotelData)
    }
}
