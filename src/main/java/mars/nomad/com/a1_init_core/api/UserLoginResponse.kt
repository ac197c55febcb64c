/*
 * Login reply: the base response plus a token (default empty) and user data (default null), both
 * printed by toString with the code.
 */
package mars.nomad.com.a1_init_core.api

import com.torbezo.mars.c1_http.BaseResponseModel

import mars.nomad.com.dowhatuser_common.entity.LoginUser

class UserLoginResponse : BaseResponseModel() {
    var token: String? = ""

    var loginData: LoginUser? = null

    override fun toString(): String {
        return "UserLoginResponse(token=$token, loginData=$loginData,code=${this.code})"
    }
}
