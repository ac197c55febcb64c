/*
 * Response body of a token exchange call: the shared base fields plus the token, which is null
 * when absent.
 */
package mars.nomad.com.dowhatuser_common.api

import com.torbezo.mars.c1_http.BaseResponseModel

class TokenExchangeResponse : BaseResponseModel()
{
    var token: String? = null

    override fun toString(): String {
        return "TokenExchangeResponse(token=${token}) ${super.toString()}"
    }
}
