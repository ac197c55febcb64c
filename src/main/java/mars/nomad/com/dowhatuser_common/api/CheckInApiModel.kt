/*
 * Declares Retrofit suspend endpoints for guest check-in: posting an auth code, listing room codes
 * for a folio number, and fetching connect data for a company. The two POST calls send their
 * fields form-encoded in the body, while changeBaseUrl passes companySeq as a URL query parameter.
 */
package mars.nomad.com.dowhatuser_common.api

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CheckInApiModel
{
    @FormUrlEncoded
    @POST("/api/hotel/check/in")
    suspend fun checkInAsUser(
        @Field("companySeq") companySeq: String,
        @Field("authCode") authCode: String
    ) : UserCheckInResponse

    @FormUrlEncoded
    @POST("/api/v2/customer/code/list")
    suspend fun checkInAsUserCodeList(
        @Field("companySeq") companySeq: String,
        @Field("hotelSeq") hotelSeq: String,
        @Field("folioNo") folioNo: String
    ) : UserCheckInCodeListResponse


    // The reply is a ChangeUrlResponse, whose connectData carries the UserAppUrl.
    @GET("/api/connect/data")
    suspend fun changeBaseUrl(@Query("companySeq") companySeq: String): ChangeUrlResponse
}
