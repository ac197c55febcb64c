/*
 * Retrofit interface declaring the hotel concierge HTTP endpoints as suspend functions. Reads use
 * GET with query parameters, while orders, checks and the price list send form-encoded POST
 * bodies, and the two deletions use DELETE with a form body. Every call carries companySeq and
 * authCode, and each reply is parsed into the declared response type.
 */
package mars.nomad.com.a4_concierge_core.api

import com.torbezo.mars.c1_http.BaseResponseModel

import mars.nomad.com.dowhatuser_common.api.OrderQueueResponse

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ConciergeApiModel {
    /**
     * The SEQ path segment is filled from seq, and companySeq, authCode and langType go in the
     * query string.
     */
    @GET("/api/hotel/concierge/{SEQ}")
    suspend fun getConciergeDetail(@Path("SEQ") seq: String, @Query("companySeq") companySeq: String, @Query("authCode") authCode: String, @Query("langType") langType: String): Concierge2020Response

    /**
     * groupSeq is an Int here, while companySeq stays a String.
     */
    @GET("/api/hotel/concierge/category")
    suspend fun getConciergeCategoryUser(@Query("companySeq") companySeq: String, @Query("authCode") authCode: String, @Query("langType") langType: String, @Query("groupSeq") groupSeq: Int): ConciergeUserCategoryResponse

    @GET("/api/hotel/concierge")
    suspend fun getConciergeItemListUser(@Query("companySeq") companySeq: String, @Query("authCode") authCode: String, @Query("langType") langType: String, @Query("categorySeq") categorySeq: Int): ConciergeUserItemListResponse

    /**
     * Sent as a form POST with hotelSeq and no langType; the result is the ConciergePriceResponse
     * list.
     */
    @FormUrlEncoded
    @POST("/api/customer/roomtype/price/list")
    suspend fun getConciergeRoomTypePriceList(@Field("companySeq") companySeq: String, @Field("hotelSeq") hotelSeq: String, @Field("authCode") authCode: String): ConciergePriceResponse

    @GET("/api/hotel/greencard")
    suspend fun getGreenCardList(@Query("companySeq") companySeq: String, @Query("authCode") authCode: String, @Query("langType") langType: String): UserGreenCardResponse

    /**
     * Only the base response comes back, so callers learn success or failure but get no order
     * data.
     */
    @FormUrlEncoded
    @POST("/api/tablet/greencard")
    suspend fun orderGreenCard(@Field("companySeq") companySeq: String, @Field("hotelSeq") hotelSeq: String, @Field("topic") topic: String, @Field("payload") payload: String, @Field("authCode") authCode: String): BaseResponseModel

    @FormUrlEncoded
    @POST("/api/tablet/reserve")
    suspend fun orderReservation(@Field("companySeq") companySeq: String, @Field("hotelSeq") hotelSeq: String, @Field("topic") topic: String, @Field("payload") payload: String, @Field("memo") memo: String, @Field("authCode") authCode: String, @Field("paymentType") paymentType: String? = null, @Field("poSeq") poSeq: String? = null, @Field("loginId") loginId: String? = null, @Field("positionData") positionData: String? = null, @Field("isCondo") isCondo: Int? = 0, @Field("fromDevice") fromDevice: String, @Field("customerNo") customerNo: String, @Field("milege") milege: Int): BaseResponseModel

    /**
     * Unlike orderReservation, this returns an OrderQueueResponse and needs a non-null useRobot
     * string; nullable fields follow the same omit-when-null rule.
     */
    @FormUrlEncoded
    @POST("/api/tablet/concierge")
    suspend fun orderConcierge(@Field("companySeq") companySeq: String, @Field("hotelSeq") hotelSeq: String, @Field("topic") topic: String, @Field("payload") payload: String, @Field("authCode") authCode: String, @Field("memo") memo: String, @Field("paymentType") paymentType: String? = null, @Field("poSeq") poSeq: String? = null, @Field("loginId") loginId: String? = null, @Field("useRobot") useRobot: String, @Field("positionData") positionData: String? = null, @Field("isCondo") isCondo: Int? = 0, @Field("fromDevice") fromDevice: String, @Field("customerNo") customerNo: String, @Field("milege") milege: Int): OrderQueueResponse

    /**
     * Same shape as orderConcierge but without useRobot or positionData, and it also returns an
     * OrderQueueResponse.
     */
    @FormUrlEncoded
    @POST("/api/tablet/immediate")
    suspend fun orderImmediate(@Field("companySeq") companySeq: String, @Field("hotelSeq") hotelSeq: String, @Field("topic") topic: String, @Field("payload") payload: String, @Field("memo") memo: String, @Field("authCode") authCode: String, @Field("paymentType") paymentType: String? = null, @Field("poSeq") poSeq: String? = null, @Field("loginId") loginId: String? = null, @Field("isCondo") isCondo: Int? = 0, @Field("fromDevice") fromDevice: String, @Field("customerNo") customerNo: String, @Field("milege") milege: Int): OrderQueueResponse

    /**
     * topic and payload are nullable here, so either can be dropped from the form when null.
     */
    @FormUrlEncoded
    @POST("/api/tablet/dnd")
    suspend fun orderDND(@Field("companySeq") companySeq: String, @Field("hotelSeq") hotelSeq: String, @Field("topic") topic: String?, @Field("payload") payload: String?, @Field("authCode") authCode: String): BaseResponseModel

    @HTTP(method = "DELETE", path = "/api/tablet/order/tm", hasBody = true)
    @FormUrlEncoded
    suspend fun deleteCleaning(@Field("companySeq") companySeq: String, @Field("hotelSeq") hotelSeq: String, @Field("conciergeSeq") conciergeSeq: Int, @Field("topic") topic: String, @Field("customerSeq") customerSeq: Int, @Field("authCode") authCode: String): BaseResponseModel

    /**
     * itemSeqs is passed as a single string field; the reply splits usage into free, daily and
     * night lists.
     */
    @FormUrlEncoded
    @POST("/api/tablet/concierge/check")
    suspend fun checkConciergeUsage(@Field("companySeq") companySeq: String, @Field("hotelSeq") hotelSeq: String, @Field("topic") topic: String, @Field("authCode") authCode: String, @Field("itemSeqs") itemSeqs: String): ConciergeUsageResponse

    /**
     * Also a DELETE with a form body; here isCondo is a required non-null Int, unlike the
     * defaulted value in the order calls.
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/api/tablet/order", hasBody = true)
    suspend fun cancelRequest(@Field("companySeq") companySeq: String, @Field("hotelSeq") hotelSeq: String, @Field("topic") topic: String, @Field("orderSeq") orderSeq: Int, @Field("authCode") authCode: String, @Field("isCondo") isCondo: Int): BaseResponseModel

}
