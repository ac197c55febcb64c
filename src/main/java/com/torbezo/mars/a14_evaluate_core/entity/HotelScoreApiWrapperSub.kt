/*
 * Pairs an evaluation item's sequence number with its star value.
 */
package com.torbezo.mars.a14_evaluate_core.entity

import java.io.Serializable

data class HotelScoreApiWrapperSub (
    var evaluateSeq: Int,
    var evaluateStar: Float
): Serializable
