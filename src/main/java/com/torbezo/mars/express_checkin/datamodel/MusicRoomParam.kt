/*
 * Holds five string fields describing a music-room request, each defaulting to empty, in a data
 * class that can be Java-serialized.
 */
package com.torbezo.mars.express_checkin.datamodel

import java.io.Serializable

data class MusicRoomParam(
    var reservationNum: String = "",
    var roomNum: String = "",
    var domesticRate: String = "",
    var period: String = "",
    var emotion: String = "",
) : Serializable {
    /**
     * Folds all five fields in declaration order with multiplier 31, covering the same fields the
     * generated equals compares, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = reservationNum.hashCode()
        result = 31 * result + roomNum.hashCode()
        result = 31 * result + domesticRate.hashCode()
        result = 31 * result + period.hashCode()
        result = 31 * result + emotion.hashCode()
        return result
    }
}
