/*
 * Wraps the UserInfoSimple record returned by the simple user info call. userInfo stays null when
 * the body has none.
 */
package mars.nomad.com.dowhatuser_common.api

import com.torbezo.mars.c1_http.BaseResponseModel
import mars.nomad.com.dowhatuser_common.datamodel.UserInfoSimple

class UserInfoSimpleResponse : BaseResponseModel()
{
    var userInfo: UserInfoSimple? = null

    override fun toString(): String {
        return "UserInfoSimpleResponse(userInfo=${userInfo}) ${super.toString()}"
    }
}
