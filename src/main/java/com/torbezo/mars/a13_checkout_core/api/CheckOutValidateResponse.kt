/*
 * Holds the balance check's total amount, a nullable Int that starts at 0 rather than null.
 */
package com.torbezo.mars.a13_checkout_core.api

import com.torbezo.mars.c1_http.BaseResponseModel

class CheckOutValidateResponse : BaseResponseModel() {
    var totalAmt : Int? = 0

    override fun toString(): String {
        return "CheckOutValidateResponse(totalAmt=$totalAmt)"
    }

}
