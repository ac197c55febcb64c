/*
 * Point response of the common API: the base result fields plus four point values under the
 * server's field names. Each value is a nullable String that stays null when missing.
 */
package mars.nomad.com.dowhatuser_common.api

import com.torbezo.mars.c1_http.BaseResponseModel

/**
 * Point amounts arrive as decimal strings ("1000.00"); callers parse them.
 */
class UserHLivePointResponse : BaseResponseModel()
{
    var totalPosblPont: String? = null
    var usePosblPont: String? = null
    var mummUsePont: String? = null
    var mxmmUsePont: String? = null

    override fun toString(): String {
        return "UserHLivePointResponse(totalPosblPont=${totalPosblPont}, usePosblPont=${usePosblPont}, mummUsePont=${mummUsePont}, mxmmUsePont=${mxmmUsePont}) ${super.toString()}"
    }
}
