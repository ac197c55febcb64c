/*
 * Serializable data class whose seven nullable fields all have defaults (empty strings,
 * containBlock false), so it can be built with no arguments.
 */
package com.torbezo.mars.express_checkin_core.body

import java.io.Serializable

data class SearchRoomBody (
    var companySeq: String? = "",
    var hotelSeq: String? = "",
    var arrDate: String? = "",
    var deptDate: String? = "",
    var roomType: String? = "",
    var containBlock: Boolean? = false,
    var locCode: String? = ""
): Serializable
