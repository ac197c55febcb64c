package com.torbezo.mars.express_checkin

import com.torbezo.mars.express_checkin_core.api.HotelLanLonResponse

import kotlinx.coroutines.flow.FlowCollector

class HotelLanLonCollector<T>(
    private val root: FragmentExpressCheckinRoot
) : FlowCollector<HotelLanLonResponse> {

    override suspend fun emit(value: HotelLanLonResponse) {
        // A response with null hotel data is ignored and does not call the nearby-hotel check.
        value.hotelData?.run {
            root.checkNearByHotel(this)
        }
    }
}
