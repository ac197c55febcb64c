/*
 * Declares the Retrofit endpoints for room service. GET calls with query parameters read
 * categories, item lists, details and the delivery fee list. Form-encoded POST calls list, write
 * and delete reviews and place orders. Each method is a suspend function, so it must be called
 * from a coroutine, and Retrofit parses the reply into the declared return type. The annotation
 * strings, not the Kotlin parameter names, are the keys sent on the wire, and several differ:
 * userCuid goes out as authCode in getCanReviewList but as userId in the review write and delete
 * calls, and company_id goes out as companySeq.
 */
package mars.nomad.com.a5_roomservice_core.api

import com.torbezo.mars.c1_http.BaseResponseModel
import mars.nomad.com.dowhatuser_common.api.OrderQueueResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit builds the implementation at runtime from these annotations. In getRoomServiceDetail
 * the categorySeq argument fills {SEQ}, so "12" requests /api/hotel/roomservice/12.
 */
interface RoomServiceApiModel {
    /**
     * groupCode is sent under the groupSeq key and langCode under langType, the same language key
     * the other GET calls use.
     */
    @GET("/api/hotel/roomservice/category")
    suspend fun getRoomServiceCategory(
        @Query("companySeq") companySeq:String,
        @Query("authCode") authCode:String,
        @Query("langType") langCode:String,
        @Query("groupSeq") groupCode:Int
    ): RoomServiceCategoryResponse

    //ROOMSERVICE LIST
    @GET("/api/hotel/roomservice")
    suspend fun getRoomServiceList(
        @Query("companySeq") companySeq:String,
        @Query("authCode") authCode:String,
        @Query("langType") langCode:String,
        @Query("categorySeq") categorySeq:Int
    ): RoomServiceResponse

    //ROOMSERVICE DETAILS
    @GET("/api/hotel/roomservice/{SEQ}")
    suspend fun getRoomServiceDetail(
        @Path("SEQ") categorySeq:String,
        @Query("companySeq") companySeq:String,
        @Query("authCode") authCode:String,
        @Query("langType") langCode:String
    ): RoomServiceDetailResponse

    //CAN REVIEW LIST
    @FormUrlEncoded
    @POST("/api/roomservice/review/candidate/list")
    suspend fun getCanReviewList(
        @Field("companySeq") companySeq: String,
        @Field("hotelSeq") hotelSeq: String,
        @Field("authCode") userCuid: String,
        @Field("langType") langType: String
    ): CanReviewResponse

    //ADD REVIEW
    @FormUrlEncoded
    @POST("/api/roomservice/review/add")
    suspend fun writeRoomServiceReview(
        @Field("companySeq") companySeq: String,
        @Field("hotelSeq") hotelSeq: String,
        @Field("orderSeq") orderSeq: String,
        @Field("roomserviceSeq") roomserviceSeq: String,
        @Field("roomSeq") roomSequence: String,
        @Field("userId") userCuid: String,
        @Field("message") message: String,
        @Field("filePath") filePath: String,
        @Field("fileName") fileName: String,
        @Field("customerSeq") customerSeq: String,
        @Field("starRating") starRating: String,
        @Field("hasPhoto") hasPhoto: String,
    ): BaseResponseModel

    //LOAD REVIEW LIST
    @FormUrlEncoded
    @POST("/api/roomservice/review/list")
    suspend fun loadReviewList(
        @Field("companySeq") companySeq: String,
        @Field("hotelSeq") hotelSeq: String,
        @Field("langType") langType: String,
        @Field("roomserviceSeq") reviewOrderSeq: String,
        @Field("orderType") orderType: Int,
        @Field("imgOnly") imgOnly: Int,
        @Field("targetUserId") targetUserId: String,
        @Field("page") page: Int
    ): ReviewListResponse

    //ORDER ROOMSERVICE
    @FormUrlEncoded
    @POST("/api/tablet/roomservice")
    suspend fun orderRoomService(
        @Field("companySeq") company_id:String,
        @Field("hotelSeq") hotel_key:String,
        @Field("authCode") authCode:String,
        @Field("topic") topic:String,
        @Field("payload") payload:String,
        @Field("memo") memo:String,
        @Field("useRobot") useRobot: String,
        @Field("fromDevice") send_device:String,
        @Field("customerNo") customerSeq: String,
        @Field("milege") milage: Int,
    ): OrderQueueResponse

    /**
     * Deletes one review chosen by orderReviewSeq; the reply is decoded only as BaseResponseModel,
     * with no added data.
     */
    @FormUrlEncoded
    @POST("/api/roomservice/review/delete")
    suspend fun deleteRoomServiceReview(
        @Field("companySeq") companySeq: String,
        @Field("hotelSeq") hotelSeq: String,
        @Field("userId") userCuid: String,
        @Field("orderReviewSeq") orderReviewSeq: String,
        @Field("customerSeq") customerSeq: String,
    ): BaseResponseModel


    /**
     * Uses the same path and query keys as getRoomServiceList plus isDeliveryFee, passed as an
     * Int, and decodes into the same RoomServiceResponse, so the two calls differ only by that
     * extra parameter.
     */
    @GET("/api/hotel/roomservice")
    suspend fun getRoomServiceDeliveryFee(
        @Query("companySeq") companySeq:String,
        @Query("authCode") authCode:String,
        @Query("langType") langCode:String,
        @Query("categorySeq") categorySeq:Int,
        @Query("isDeliveryFee") isDeliveryFee:Int,
    ): RoomServiceResponse
}
