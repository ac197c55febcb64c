/*
 * Bundles hotel, room and reservation identifiers with adult and child head counts into one
 * Serializable check-in payload.
 */
package com.torbezo.mars.express_checkin_core.body

import java.io.Serializable

/**
 * Every field is mutable and nullable, defaulting to an empty string or zero.
 */
data class ExpressCheckInBody(
    var companySeq: String? = "",
    var hotelSeq: String? = "",
    var roomNo: String? = "",
    var rsrvNo: String? = "",
    var rsrvSeq: String? = "",
    var inhsSeq: String? = "",

    var prsnCntAdult: Int? = 0,
    var prsnCntChild: Int? = 0
): Serializable
