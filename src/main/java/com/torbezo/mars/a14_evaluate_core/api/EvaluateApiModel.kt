/*
 * Declares a Retrofit interface for hotel evaluations, with a suspending GET that reads the score
 * list and a suspending form-encoded POST that registers scores. Both send companySeq, authCode
 * and langType, the GET as query parameters and the POST as form fields. The POST also sends a
 * payload string and goes to a /api/tablet path rather than /api/hotel.
 */
package com.torbezo.mars.a14_evaluate_core.api

import com.torbezo.mars.c1_http.BaseResponseModel
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface EvaluateApiModel {

    /**
     * 00. 호텔 평가 리스트 구합니다.
     * HTTP method : GET
     * HTTP URL    : /api/hotel/evaluate
     */
    @GET("/api/hotel/evaluate")
    suspend fun getHotelScoreList(
            @Query("companySeq") companySeq : String,
            @Query("authCode") authCode : String,
            @Query("langType") langType : String
    ): HotelScoreListResponse

    /**
     * 00. 호텔 평가를 등록합니다.
     * HTTP method : POST
     * HTTP URL    : /api/tablet/evaluate
     */
    @FormUrlEncoded
    @POST("/api/tablet/evaluate")
    suspend fun registerHotelScore(
            @Field("companySeq") companySeq : String,
            @Field("authCode") authCode : String,
            @Field("payload") payload : String,
            @Field("langType") langType : String
    ): BaseResponseModel
}
