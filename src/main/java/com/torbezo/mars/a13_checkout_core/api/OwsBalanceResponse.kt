package com.torbezo.mars.a13_checkout_core.api

import com.torbezo.mars.c1_http.BaseResponseModel

class OwsBalanceResponse : BaseResponseModel() {
    /**
     * Sent as text; the caller rounds a fractional value away from zero and reads an unreadable one as 0.
     */
    var balance: String? = null

    override fun toString(): String {
        return "OwsBalanceResponse(balance=$balance)"
    }
}
