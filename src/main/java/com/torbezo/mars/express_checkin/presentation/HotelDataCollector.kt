/*
 * Passes each HotelLanLonResponse straight through to the wrapped collector, with no filtering,
 * buffering or change to the value.
 */
package com.torbezo.mars.express_checkin.presentation

import com.torbezo.mars.express_checkin_core.api.HotelLanLonResponse

import kotlinx.coroutines.flow.FlowCollector

internal class HotelDataCollector(
    private val flow: FlowCollector<HotelLanLonResponse>
): FlowCollector<HotelLanLonResponse> {
    override suspend fun emit(v: HotelLanLonResponse) {
        flow.emit(v)
    }
}
