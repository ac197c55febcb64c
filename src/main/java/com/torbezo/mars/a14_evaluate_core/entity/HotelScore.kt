/*
 * Holds one evaluation item for a hotel, with its category name and the score given to it,
 * serializable as a whole.
 */
package com.torbezo.mars.a14_evaluate_core.entity

import java.io.Serializable

/**
 * score is the only field with a default (0F), so it may be omitted when an item is built.
 */
data class HotelScore(
    var category_name         : String?,
    var category_order_num    : Int,
    var company_seq           : Int,
    var evaluate_category_seq : Int,
    var evaluate_name         : String?,
    var evaluate_seq          : Int,
    var evaluate_status       : Int,
    var hotel_seq             : Int,
    var mod_date              : String?,
    var order_num             : Int,
    var reg_date              : String?,
    var score                 : Float = 0F
): Serializable
