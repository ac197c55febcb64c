/*
 * Retrofit endpoints for sign-up and login as suspend POST calls; login returns a response
 * subclass that adds the token and user data.
 */
package mars.nomad.com.a1_init_core.api

import com.torbezo.mars.c1_http.BaseResponseModel

import mars.nomad.com.a1_init_core.body.UserJoinBody
import mars.nomad.com.a1_init_core.body.UserLoginBody

import retrofit2.http.Body
import retrofit2.http.POST

interface InitApiModel {
    @POST("/api/user/join")
    suspend fun join(@Body body: UserJoinBody): BaseResponseModel

    @POST("/api/user/login")
    suspend fun login(@Body body: UserLoginBody): UserLoginResponse
}
