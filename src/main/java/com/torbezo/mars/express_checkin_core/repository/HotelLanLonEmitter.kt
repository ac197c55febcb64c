/*
 * Passes the HotelLanLonResponse to the flow collector unchanged, as its one emission.
 */
package com.torbezo.mars.express_checkin_core.repository

import com.torbezo.mars.express_checkin_core.api.HotelLanLonResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<HotelLanLonResponse>.emitHotelLanLon(result: HotelLanLonResponse) {
    emit(result)
}
