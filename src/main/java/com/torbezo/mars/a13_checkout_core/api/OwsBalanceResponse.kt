package com.torbezo.mars.a13_checkout_core.api

import com.torbezo.mars.c1_http.BaseResponseModel

/**
 * Server reply carrying the balance. toString prints only the balance, not the base response
 * fields.
 */
class OwsBalanceResponse : BaseResponseModel() {
    /**
     * Sent as text; a non-integer value is read as 0 by the caller.
     */
    var balance: String? = null

    override fun toString(): String {
        return "OwsBalanceResponse(balance=$balance)"
    }
}
