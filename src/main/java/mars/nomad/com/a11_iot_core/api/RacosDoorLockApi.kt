/*
 * Declares Retrofit suspend POST endpoints for door lock keys, mobile authentication and mobile
 * check-in, each sending its arguments as a URL-encoded form and parsing the reply into a response
 * model. Three of the four calls return GetRacosMobileCheckIn, and only getMobileAuthentication
 * returns GetRacosMobileAuth.
 */
package mars.nomad.com.a11_iot_core.api

import mars.nomad.com.a11_iot_core.api.response.GetRacosMobileAuth
import mars.nomad.com.a11_iot_core.api.response.GetRacosMobileCheckIn
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 스마트출입장치 네트워크 인터페이스
 */
interface RacosDoorLockApi {


    @FormUrlEncoded
    @POST("/api/iot/racos/doorlock_key")
    suspend fun getDoorLockKeyRACOS(
        @Field("companySeq") companySeq: String,
        @Field("authCode") roomNo: String,
        @Field("eKey") eKey: String,
        @Field("isCondo") isCondo: Int
    ) : GetRacosMobileCheckIn

    @FormUrlEncoded
    @POST("/api/iot/racos/doorlock_ckey")
    suspend fun getDoorLockKeyDebugRACOS(
        @Field("roomName") roomName: String,
        @Field("roomType") roomType: String,
        @Field("eKey") eKey: String
    ) : GetRacosMobileCheckIn

    @FormUrlEncoded
    @POST("/api/mobile/auth")
    suspend fun getMobileAuthentication(
        @Field("client_id") clientId: String,
        @Field("client_pw") clientPw: String
    ) : GetRacosMobileAuth

    @FormUrlEncoded
    @POST("/api/mobile/checkin")
    suspend fun tryMobileCheckIn(
        @Field("roomNo") roomNo: String,
        @Field("roomType") roomType: String,
        @Field("checkOutDate") checkOutDate: String,
        @Field("checkOutTime") checkOutTime: String,
        @Field("specialArea") specialArea: String,
        @Field("eKey") eKey: String
    ) : GetRacosMobileCheckIn
}
