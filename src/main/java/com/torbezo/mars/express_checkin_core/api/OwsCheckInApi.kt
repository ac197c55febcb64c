/*
 * Retrofit description of the OWS calls: reservation search, room search, check-in, deposit
 * payment and charge. Every call is a suspend form POST, so it must run inside a coroutine, and
 * every call sends companySeq and hotelSeq. The reservation search, check-in and charge decode
 * into CheckInOwsResponse, the room search into OwsSearchRoomResponse, and the deposit into the
 * plain BaseResponseModel. The caller supplies the folioNo that both payment calls take as a
 * string.
 */
package com.torbezo.mars.express_checkin_core.api

import com.torbezo.mars.c1_http.BaseResponseModel
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Each path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path the base URL has. Amounts go as strings, and the card expiry goes as three
 * separate Ints.
 */
interface OwsCheckInApi {

    // OWS 예약 조회
    @FormUrlEncoded
    @POST("/api/ows/reservation/search")
    suspend fun owsSearchReservation(
        @Field("companySeq") companySeq: Int,
        @Field("hotelSeq") hotelSeq: Int,
        @Field("resvId") resvId: String,
        @Field("customerName") customerName: String,
        @Field("phoneNumber") phoneNumber: String,
        @Field("startDate") startDate: String,
        @Field("endDate") endDate: String
    ): CheckInOwsResponse

    // OWS 객실 조회
    @FormUrlEncoded
    @POST("/api/ows/room/search")
    suspend fun owsSearchRoom(
        @Field("companySeq") companySeq: Int,
        @Field("hotelSeq") hotelSeq: Int,
        @Field("roomType") roomType: String,
        @Field("startDate") startDate: String,
        @Field("endDate") endDate: String
    ): OwsSearchRoomResponse

    // OWS 체크인
    @FormUrlEncoded
    @POST("/api/ows/checkin")
    suspend fun owsCheckIn(
        @Field("companySeq") companySeq: Int,
        @Field("hotelSeq") hotelSeq: Int,
        @Field("resvId") resvId: String,
        @Field("roomNumber") roomNumber: String,
        @Field("cardType") cardType: String,
        @Field("cardHolderName") cardHolderName: String,
        @Field("cardNumber") cardNumber: String,
        @Field("cardYear") cardYear: Int,
        @Field("cardMonth") cardMonth: Int,
        @Field("cardDay") cardDay: Int
    ): CheckInOwsResponse

    // OWS 보증금 결제
    @FormUrlEncoded
    @POST("/api/ows/payment/deposit")
    suspend fun owsPaymentDeposit(
        @Field("companySeq") companySeq: Int,
        @Field("hotelSeq") hotelSeq: Int,
        @Field("folioNo") folioNo: String,
        @Field("deposit") deposit: String
    ): BaseResponseModel

    // OWS 결제
    @FormUrlEncoded
    @POST("/api/ows/payment")
    suspend fun owsPaymentCharge(
        @Field("companySeq") companySeq: Int,
        @Field("hotelSeq") hotelSeq: Int,
        @Field("folioNo") folioNo: String,
        @Field("amount") amount: String,
        @Field("paymentType") paymentType: String
    ): CheckInOwsResponse
}
