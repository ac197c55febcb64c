/*
 * Rethrows any error caught on a HotelLanLonResponse flow, passing it on unchanged to later
 * handling.
 */
package com.torbezo.mars.express_checkin.presentation

import com.torbezo.mars.express_checkin_core.api.HotelLanLonResponse

import kotlinx.coroutines.flow.FlowCollector

internal class HotelDataCatchHandler {
    suspend fun FlowCollector<HotelLanLonResponse>.handle(e: Throwable) {
        throw e
    }
}
