package com.torbezo.mars.express_checkin_core.entity

import java.io.Serializable

/**
 * rsrvNo and arrvDate must be given; the other fields default to empty or unselected.
 * metIstRoomType is the room type booked under this consecutive-stay reservation.
 */
data class RecheckinRsrv(
    val rsrvNo: String,
    val brchCd: String = "",
    val locCd: String = "",
    val arrvDate: String,
    val chkotExptDate: String = "",
    var isSelected: Boolean = false,
    val metIstRoomType: ExpressCheckinRoomType = ExpressCheckinRoomType()
) : Serializable
