/*
 * Retrofit service with two form-encoded POST calls to the parking endpoints. Both send the
 * company, hotel and auth code fields, and addParking also sends the car number. Both are suspend
 * functions that return the shared BaseResponseModel.
 */
package com.torbezo.mars.dowhatuser_parking.data.api

import com.torbezo.mars.c1_http.BaseResponseModel
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Retrofit builds the implementation at runtime, so callers must invoke these methods from a
 * coroutine.
 */
interface ParkingApiModel {

    /**
     * 차량추가
     */
    @POST("/api/interface/parking/add")
    @FormUrlEncoded
    suspend fun addParking(
        @Field("companySeq") companySeq: String,
        @Field("hotelSeq") hotelSeq: String,
        @Field("authCode") authCode: String,
        @Field("carNumber") carNumber: String
    ): BaseResponseModel

    /**
     * 주차장 조회
     */
    @POST("/api/interface/parking/search")
    @FormUrlEncoded
    suspend fun loadParking(
        @Field("companySeq") companySeq: String,
        @Field("hotelSeq") hotelSeq: String,
        @Field("authCode") authCode: String
    ): BaseResponseModel
}
