/*
 * Serializable data holder; every field is nullable, with numbers defaulting to 0 and strings to
 * null.
 */
package com.torbezo.mars.dowhatuser_coupon_core.entity

import java.io.Serializable

data class MyCoupon(
    var company_seq: Int? = 0,
    var hotel_seq: Int? = 0,
    var company_name: String? = null,
    var cnt: Int? = 0,
    var hotel_logo: String? = null,
): Serializable
