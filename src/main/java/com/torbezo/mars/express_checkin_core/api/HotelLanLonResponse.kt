/*
 * Adds one HotelData2020 in hotelData to the base response; it is null when absent, and toString
 * prints only it.
 */
package com.torbezo.mars.express_checkin_core.api

import com.torbezo.mars.c1_http.BaseResponseModel
import mars.nomad.com.dowhatuser_common.db.HotelData2020

class HotelLanLonResponse : BaseResponseModel() {
    var hotelData: HotelData2020? = null

    override fun toString(): String {
        return "HotelLanLonResponse(hotelData=$hotelData)"
    }
}
