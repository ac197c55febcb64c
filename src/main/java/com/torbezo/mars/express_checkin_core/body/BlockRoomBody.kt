package com.torbezo.mars.express_checkin_core.body

import java.io.Serializable

/**
 * Room block request. viewTypeCd, dongNo and operationDate are only sent by the second block call.
 */
data class BlockRoomBody(
    var cpySeq: String = "",
    var hotelSeq: String = "",
    var roomNo: String = "",
    var rsrvNo: String = "",
    var rsrvSeq: String = "",
    var inhsSeq: String = "",
    var roomTypeCd: String = "",
    var viewTypeCd: String = "",
    var dongNo: String = "",
    var operationDate: String = ""
) : Serializable
