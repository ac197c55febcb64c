/*
 * Serializable building entry: room sequence, integer image, dong number and mutable selected and
 * blocked flags.
 */
package com.torbezo.mars.express_checkin_core.entity

import java.io.Serializable

data class ExpressCheckinBuilding(
    val roomSeq : String,
    val image: Int,
    var isSelected : Boolean = false,
    var isBlock : Boolean = false,
    var dongNo : String
) : Serializable
