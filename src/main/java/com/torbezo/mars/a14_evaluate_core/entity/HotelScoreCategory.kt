/*
 * Describes one evaluation category of a hotel; HotelScore repeats evaluate_category_seq and
 * category_name, so items can be grouped under a category by that number.
 */
package com.torbezo.mars.a14_evaluate_core.entity

import java.io.Serializable

data class HotelScoreCategory(
    var category_name            : String?,
    var category_status          : Int,
    var company_seq              : Int,
    var evaluate_category_seq    : Int,
    var hotel_seq                : Int,
    var mod_date                 : String?,
    var order_num                : Int,
    var reg_date                 : String?
): Serializable
