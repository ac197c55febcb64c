/*
 * Response body for the connect-data lookup, carrying an optional UserAppUrl in connectData that
 * defaults to null.
 */
package mars.nomad.com.dowhatuser_common.api

import com.torbezo.mars.c1_http.BaseResponseModel

import mars.nomad.com.dowhatuser_common.entity.UserAppUrl

class ChangeUrlResponse : BaseResponseModel()
{
    var connectData:UserAppUrl? = null

    override fun toString(): String {
        return "ChangeUrlResponse(connectData=${connectData})"
    }
}
