/*
 * Mutable, serializable record of one room's building, floor, room type, room name and status
 * strings.
 */
package com.torbezo.mars.express_checkin_core.entity.ows

import java.io.Serializable

/**
 * Every field accepts null but defaults to an empty string, and data-class equality compares all
 * nine fields.
 */
data class OwsRoom(
    var buildingCode: String? = "",
    var buildingName: String? = "",
    var floorCode: String? = "",
    var floorName: String? = "",
    var frontOfficeStatus: String? = "",
    var roomName: String? = "",
    var roomStatus: String? = "",
    var roomTypeCode: String? = "",
    var roomTypeName: String? = "") : Serializable {

}
