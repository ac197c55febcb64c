/*
 * Has the same fields and Serializable support as SelfCheckoutHeader, except that its strings
 * default to blank instead of null.
 */
package com.torbezo.mars.a13_checkout_core.entity

import java.io.Serializable

data class UserCheckOutHeader (
    var company_seq: Int? = 0,
    var hotel_seq: Int? = 0,
    var header: String? = "",
    var term: String? = "",
    var reg_date: String? = "",
    var mod_date: String? = "") :Serializable {
}
