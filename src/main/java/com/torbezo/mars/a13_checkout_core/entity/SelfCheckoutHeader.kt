/*
 * Serializable holder of header, term and date strings plus two ids; the ids default to 0 and the
 * strings to null.
 */
package com.torbezo.mars.a13_checkout_core.entity

import java.io.Serializable

data class SelfCheckoutHeader(
    var company_seq: Int? = 0,
    var hotel_seq: Int? = 0,
    var header: String? = null,
    var term: String? = null,
    var reg_date: String? = null,
    var mod_date: String? = null
) : Serializable
