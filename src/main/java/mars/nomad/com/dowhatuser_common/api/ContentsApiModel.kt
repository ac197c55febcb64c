/*
 * Retrofit endpoints for content data. A GET takes companySeq and hotelSeq as query parameters and
 * returns content version entries. A form-encoded POST returns the order count for a topic,
 * customer and auth code.
 */
package mars.nomad.com.dowhatuser_common.api

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ContentsApiModel
{
    @GET("/api/etc/contents/version")
    suspend fun getContentsVersionList(
        @Query("companySeq") companySeq: String,
        @Query("hotelSeq") hotelSeq: String,
    ): DoWhatContentsVersionResponse

    @FormUrlEncoded
    @POST("/api/tablet/list/order/count")
    suspend fun getOrderCount (
        @Field("topic") topic: String,
        @Field("customerSeq") customerSeq: Int,
        @Field("authCode") authCode: String
    ): DoWhatOrderCountResponse
}
