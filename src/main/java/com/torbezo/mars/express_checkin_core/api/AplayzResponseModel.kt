/*
 * Result body of the music room call: success flag and message.
 */
package com.torbezo.mars.express_checkin_core.api

data class AplayzResponseModel(
    var isSuccess: Boolean? = false,
    var resultMsg: String? = ""
)
