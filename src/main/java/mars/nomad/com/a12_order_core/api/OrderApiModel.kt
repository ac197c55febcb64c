/*
 * Declares Retrofit endpoints for the tablet order and payment flow: order history, order
 * cancellation, checkout price, pay-ready and two pay-result variants. Each call is a suspend
 * function that sends form-encoded fields, so callers invoke it from a coroutine and get the
 * parsed body back directly. The poSeq carried by setPayReady's OrderMobilePayResponse matches the
 * poSeq field that both result calls send.
 */
package mars.nomad.com.a12_order_core.api

import com.torbezo.mars.c1_http.BaseResponseModel
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HTTP
import retrofit2.http.POST

interface OrderApiModel {
    // 주문 내역
    @POST("/api/tablet/list/order")
    @FormUrlEncoded
    suspend fun getOrderHistory(
        @Field("companySeq") companySeq : String,
        @Field("hotelSeq") hotelSeq : String,
        @Field("topic") topic : String,
        @Field("customerSeq") customerSeq : Int,
        @Field("targetType") targetType : Int,
        @Field("page") page : Int,
        @Field("langType") langType : String,
        @Field("authCode") authCode : String,
        @Field("showRefuse") showRefuse : Int) : OrderHistoryResponse

    // 주문 요청 취소
    @HTTP(method = "DELETE", path = "/api/tablet/order", hasBody = true)
    @FormUrlEncoded
    suspend fun cancelRequest(
        @Field("companySeq") companySeq : String,
        @Field("hotelSeq") hotelSeq : String,
        @Field("topic") topic : String,
        @Field("orderSeq") orderSeq : Int,
        @Field("authCode") authCode : String,
        @Field("isCondo") isCondo : Int) : BaseResponseModel

    // 체크 아웃 가격 조회
    @POST("/api/checkout/price")
    @FormUrlEncoded
    suspend fun getCheckOutPrice(
        @Field("companySeq") companySeq : String,
        @Field("hotelSeq") hotelSeq : String,
        @Field("topic") topic : String,
        @Field("authCode") authCode : String) : TotalPriceUserResponse

    /////////////////////////////////////////////////////////////////////////////////////////////////
    // Pay API
    /////////////////////////////////////////////////////////////////////////////////////////////////
    // 결제 준비
    @POST("/api/pay/ready")
    @FormUrlEncoded
    suspend fun setPayReady(
        @Field("companySeq") companySeq : String,
        @Field("forcePayment") forcePayment : Int)
    : OrderMobilePayResponse

    // 결제 결과
    @POST("/api/pay/result")
    @FormUrlEncoded
    suspend fun getPayResult(
        @Field("companySeq") companySeq : String,
        @Field("poSeq") poSeq : Int,
        @Field("PayMethod") payMethod : String,
        @Field("MID") mid : String,
        @Field("Amt") amt : String?,
        @Field("userAuthCode") userAuthCode : String,
        @Field("vanCd") vanCd : String,
        @Field("TID") tid : String,
        @Field("AuthCode") resultAuthCode : String,
        @Field("AuthDate") authDate : String,
        @Field("pmsTyps") pmsTyps : String,
        @Field("nextAppURL") nextAppURL : String) : BaseResponseModel

    // 결제 결과
    @POST("/api/pay/result/hanwha")
    @FormUrlEncoded
    suspend fun getPayResultHanwha(
        @Field("companySeq") companySeq : String,
        @Field("poSeq") poSeq : Int,
        @Field("PayMethod") payMethod : String,
        @Field("MID") mid : String,
        @Field("Amt") amt : String?,
        @Field("userAuthCode") userAuthCode : String,
        @Field("vanCd") vanCd : String,
        @Field("TID") tid : String,
        @Field("AuthCode") resultAuthCode : String,
        @Field("AuthDate") authDate : String,
        @Field("pmsTyps") pmsTyps : String,
        @Field("nextAppURL") nextAppURL : String,
        @Field("authCode") authCode : String,
        @Field("roomNo") roomNo : String,
        @Field("customerNo") customerNo : String,
        @Field("milege") milege : String,
        @Field("saveMilege") saveMilege : String,
        @Field("rcptType") rcptType : String = "",
        @Field("hotelSeq") hotelSeq : String = "") : BaseResponseModel
}
