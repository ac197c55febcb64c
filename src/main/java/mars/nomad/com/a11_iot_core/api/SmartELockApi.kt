/*
 * Declares Retrofit suspend POST endpoints that fetch smart lock PIN codes, mobile keys and code
 * metadata, each posting a URL-encoded form and parsing the reply into its own response model. The
 * PIN and mobile key calls come in pairs: the first of each takes an authCode, while the numbered
 * variant posts to a /api/doorlock path and sends customerSeq and roomSeq Ints instead.
 */
package mars.nomad.com.a11_iot_core.api

import mars.nomad.com.a11_iot_core.api.response.GetDoorLockCodeData
import mars.nomad.com.a11_iot_core.api.response.GetSmartELockMoblieKeyResponse
import mars.nomad.com.a11_iot_core.api.response.GetSmartELockMoblieKeyResponse2
import mars.nomad.com.a11_iot_core.api.response.GetSmartELockPINResponse
import mars.nomad.com.a11_iot_core.api.response.GetSmartELockPINResponse2
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 스마트출입장치 네트워크 인터페이스
 */
interface SmartELockApi {

    @FormUrlEncoded
    @POST("/api/interface/smartelock/smart_code")
    suspend fun getSmartELockCode(
        @Field("companySeq") companySeq: String,
        @Field("hotelSeq") hotelSeq: String,
        @Field("authCode") authCode: String,
        @Field("deviceTitle") deviceTitle: String
    ) : GetSmartELockPINResponse

    @FormUrlEncoded
    @POST("/api/doorlock/pincode")
    suspend fun getSmartELockCode2(
        @Field("companySeq") companySeq: String,
        @Field("hotelSeq") hotelSeq: String,
        @Field("customerSeq") customerSeq: Int,
        @Field("roomSeq") roomSeq: Int
    ): GetSmartELockPINResponse2

    @FormUrlEncoded
    @POST("/api/iot/smartELock/doorlock_key")
    suspend fun getSmartELockMoblieKey(
        @Field("companySeq") companySeq: String,
        @Field("authCode") authCode: String
    ) : GetSmartELockMoblieKeyResponse

    @FormUrlEncoded
    @POST("/api/doorlock/mobile_key")
    suspend fun getSmartELockMoblieKey2(
        @Field("companySeq") companySeq: String,
        @Field("hotelSeq") hotelSeq: String,
        @Field("customerSeq") customerSeq: Int,
        @Field("roomSeq") roomSeq: Int
    ) : GetSmartELockMoblieKeyResponse2

    /**
     * Unlike the other calls, this sends a codeType string and an Int codeKey, so codeKey 3 goes
     * out as codeKey=3, and it returns GetDoorLockCodeData.
     */
    @FormUrlEncoded
    @POST("/api/meta/code")
    suspend fun getDoorlockCodeData(
        @Field("companySeq") companySeq: String,
        @Field("hotelSeq") hotelSeq: String,
        @Field("codeType") codeType: String,
        @Field("codeKey") codeKey: Int
    ) : GetDoorLockCodeData
}
