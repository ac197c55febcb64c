/*
 * Serializable list row keyed by seq, whose type defaults to "ADD".
 */
package com.torbezo.mars.dowhatuser_parking.data.entity

import java.io.Serializable

data class ParkingTempDataModel(
    var type: String = "ADD",
    val seq: Int = 0):Serializable {
}
