/*
 * Routes each hotel location response to the screen this collector was built for. The reservation
 * screen checks the check-in time, and the root screen checks nearby hotels.
 */
package com.torbezo.mars.express_checkin

import com.torbezo.mars.express_checkin_core.api.HotelLanLonResponse

import kotlinx.coroutines.flow.FlowCollector

class HotelLanLonCollector private constructor(
    private val reservation: FragmentCheckReservation?,
    private val root: FragmentExpressCheckinRoot?
) : FlowCollector<HotelLanLonResponse> {

    constructor(reservation: FragmentCheckReservation) : this(reservation, null)

    constructor(root: FragmentExpressCheckinRoot) : this(null, root)

    override suspend fun emit(value: HotelLanLonResponse) {
        reservation?.isCheckinTime(value.hotelData)
        // Unlike the reservation path, which passes hotelData even when it is null, the root path
        // skips null data.
        root?.let { root ->
            value.hotelData?.run {
                root.checkNearByHotel(this)
            }
        }
    }
}
