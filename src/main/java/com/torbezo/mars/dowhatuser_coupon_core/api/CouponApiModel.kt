/*
 * Declares the Retrofit service for listing, fetching and using coupons. Each method is a suspend
 * function, so it must be called from a coroutine, and Retrofit sends its fields as a form-encoded
 * body (or an empty body) and parses the reply into the declared response type. Five of the six
 * calls send companySeq. In getCouponSingle, customerSeq may be null, and Retrofit leaves a null
 * field out of the body.
 */
package com.torbezo.mars.dowhatuser_coupon_core.api

import com.torbezo.mars.c1_http.BaseResponseModel
import com.torbezo.mars.dowhatuser_coupon_core.api.response.CouponListResponse
import com.torbezo.mars.dowhatuser_coupon_core.api.response.UserCouponListResponse
import mars.nomad.com.dowhatuser_common.api.CouponDetailResponse
import mars.nomad.com.dowhatuser_common.api.UserCouponResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.PUT

interface CouponApiModel {

  //coupon list
  @FormUrlEncoded
  @POST("/api/main/coupon/list")
  suspend fun getCouponList(
    @Field("companySeq") companySeq: String,
    @Field("authCode") authCode: String,
    @Field("langType") langType: String,
  ): CouponListResponse

  //coupon use
  @FormUrlEncoded
  @PUT("/api/coupon/use")
  suspend fun useCoupon(
    @Field("companySeq") companySeq: String,
    @Field("authCode") authCode: String,
    @Field("customerCouponSeq") customerCouponSeq: String,
    @Field("couponSeq") couponSeq: String,
  ): BaseResponseModel

  /**
   * Uses a different path from getCouponList and sends no authCode, yet parses the reply into the
   * same CouponListResponse.
   */
  @FormUrlEncoded
  @POST("/api/main/coupon/list/app")
  suspend fun getMyCouponDetailList(
    @Field("langType") langType: String,
    @Field("companySeq") companySeq: String,
  ): CouponListResponse

  @POST("/api/main/coupon/list/company")
  suspend fun getMyCouponList(): UserCouponListResponse

  /**
   * Posts to the same path with the same three fields as getCouponList, but reads the reply as
   * UserCouponResponse instead.
   */
  @FormUrlEncoded
  @POST("/api/main/coupon/list")
  suspend fun getCouponListForUser(
    @Field("companySeq") companySeq: String,
    @Field("langType") langType: String,
    @Field("authCode") authCode: String,
  ): UserCouponResponse

  //coupon single
  @FormUrlEncoded
  @POST("/api/tablet/detail/coupon")
  suspend fun getCouponSingle(
    @Field("companySeq") companySeq: String,
    @Field("hotelSeq") hotelSeq: String,
    @Field("topic") topic: String,
    @Field("customerSeq") customerSeq: Int?,
    @Field("langType") langType: String,
    @Field("couponSeq") couponSeq: Int,
  ): CouponDetailResponse

}
