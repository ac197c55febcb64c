/*
 * Bundles one submitted evaluation: revisit value, comment, average star and per-item stars.
 */
package com.torbezo.mars.a14_evaluate_core.entity

import java.io.Serializable

data class HotelScoreApiWrapper(
    var revisitation: Int,
    var comment: String,
    var averageStar: Float,
    var evaluateList: List<HotelScoreApiWrapperSub>
): Serializable
