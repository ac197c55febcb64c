/*
 * Declares the Retrofit endpoints behind checkout: order and item lookups, balance checks, the OWS
 * payment and checkout calls, and the tablet and express checkout requests. Every method is a
 * suspend POST with form-encoded fields, so callers must invoke it from a coroutine. Each reply is
 * parsed into the declared return type, and most of these are BaseResponseModel or one of its
 * subclasses.
 */
package com.torbezo.mars.a13_checkout_core.api

import com.torbezo.mars.c1_http.BaseResponseModel
import com.torbezo.mars.express_checkin_core.api.CheckInOwsResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Identifiers are sent as String in every method except owsPaymentCheckout, which takes companySeq
 * and hotelSeq as Int; Retrofit writes both kinds as form text. checkBalance and
 * tryExpressCheckoutOws send resvId, and owsPaymentCheckout sends folioNo with the amount and
 * payment type. The remaining calls send authCode, with topic added for checkoutOrder, tryCheckout
 * and getCheckoutItemList. tryExpressCheckout also sends room, poSeq, customer and milege values,
 * getCheckoutItemList adds langType, and checkoutValidate returns totalAmt inside
 * CheckOutValidateResponse.
 */
interface CheckoutApi {

    // 체크아웃 주문 내역 조회
    @FormUrlEncoded
    @POST("/api/tablet/check/out/order")
    suspend fun checkoutOrder(
        @Field("companySeq") companySeq: String,
        @Field("hotelSeq") hotelSeq: String,
        @Field("topic") topic: String,
        @Field("authCode") authCode: String
    ): CheckOutOrderResponse


    // OWS 정회원 체크아웃 상태 확인
    @FormUrlEncoded
    @POST("/api/ows/checkout/check")
    suspend fun checkBalance(
        @Field("companySeq") companySeq: String,
        @Field("hotelSeq") hotelSeq: String,
        @Field("resvId") resvId: String
    ): OwsBalanceResponse

    // 체크아웃 테스트
    @FormUrlEncoded
    @POST("/api/app/todo/order/expressCheckout/check")
    suspend fun check30Secend(
        @Field("companySeq") companySeq: String,
        @Field("hotelSeq") hotelSeq: String,
        @Field("authCode") authCode: String
    ): BaseResponseModel

    // OWS 정회원 결제(체크아웃 처리)
    @FormUrlEncoded
    @POST("/api/ows/payment")
    suspend fun owsPaymentCheckout(
        @Field("companySeq") companySeq: Int,
        @Field("hotelSeq") hotelSeq: Int,
        @Field("folioNo") folioNo: String,
        @Field("amount") amount: String,
        @Field("paymentType") paymentType: String
    ): CheckInOwsResponse

    // 태블릿 체크 아웃 처리
    @FormUrlEncoded
    @POST("/api/tablet/check/out")
    suspend fun tryCheckout(
        @Field("companySeq") companySeq: String,
        @Field("hotelSeq") hotelSeq: String,
        @Field("topic") topic: String,
        @Field("authCode") authCode: String
    ): BaseResponseModel

    // OWS 고객 정산 & 모바일 결제 요청 및 Express 체크아웃
    @FormUrlEncoded
    @POST("/api/ows/checkout")
    suspend fun tryExpressCheckoutOws(
        @Field("companySeq") companySeq: String,
        @Field("hotelSeq") hotelSeq: String,
        @Field("resvId") resvId: String
    ): BaseResponseModel

    // 고객 정산 & 모바일 결제 요청 및 Express 체크아웃
    @FormUrlEncoded
    @POST("/api/app/todo/order/expressCheckout")
    suspend fun tryExpressCheckout(
        @Field("companySeq") companySeq: String,
        @Field("hotelSeq") hotelSeq: String,
        @Field("authCode") authCode: String,
        @Field("roomNo") roomNo: String,
        @Field("poSeq") poSeq: String,
        @Field("customerNo") customerNo: String,
        @Field("milege") milege: String,
        @Field("saveMilege") saveMilege: String,
    ): BaseResponseModel

    // 셀프 체크아웃 항목 리스트 가져오기
    @FormUrlEncoded
    @POST("/api/selfcheck/out/item/list")
    suspend fun getCheckoutItemList(
        @Field("companySeq") companySeq: String,
        @Field("hotelSeq") hotelSeq: String,
        @Field("topic") topic: String,
        @Field("authCode") authCode: String,
        @Field("langType") langType: String,
    ): CheckOutItemListResponse

    // 잔액 확인
    @FormUrlEncoded
    @POST("/api/app/todo/order/balance/check")
    suspend fun checkoutValidate(
        @Field("companySeq") companySeq: String,
        @Field("hotelSeq") hotelSeq: String,
        @Field("authCode") authCode: String,
        @Field("roomNo") roomNo: String
    ): CheckOutValidateResponse
}
