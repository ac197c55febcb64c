/*
 * Holds the message, success flag and error text that the check-in response inherits.
 */
package com.torbezo.mars.express_checkin_core.entity.ows

import java.io.Serializable

/**
 * Base response for OWS service results
 */
open class OwsBaseResponse (
    val apiMsg: String? = "",
    val apiResult: Boolean = false,
    val apiError: String? = ""
): Serializable {
    /**
     * Renders all three fields in one line.
     */
    override fun toString(): String {
        return "OwsBaseResponse(apiMsg=$apiMsg, apiResult='$apiResult', apiError='$apiError')"
    }
}
