/*
 * Declares the Retrofit suspend calls for tour data: the full category list, the tours of one
 * category, and one tour's detail. Each call sends company, auth code and language as query
 * values.
 */
package mars.nomad.com.a6_tour_core.api

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TourApiModel {
    // 관광지 카테고리 전체 조회
    @GET("/api/hotel/tour/category")
    suspend fun getTouristCategory(
        @Query("companySeq") companySeq: String,
        @Query("authCode") authCode: String,
        @Query("langType") langType: String,
    ): UserTouristResponse

    //관광 categorySeyp  에 따른 상품 조회
    @GET("/api/hotel/tour")
    suspend fun getTourist(
        @Query("companySeq") companySeq: String,
        @Query("authCode") authCode: String,
        @Query("langType") langType: String,
        @Query("categorySeq") categorySeq: String,
    ): UserTouristResponse

    /**
     * The tour sequence fills the {tour_seq} path segment. All three calls decode into
     * UserTouristResponse, so callers read whichever of its fields the endpoint fills.
     */
    @GET("/api/hotel/tour/{tour_seq}")
    suspend fun getTouristDetail(
        @Path("tour_seq") tour_seq: String,
        @Query("companySeq") companySeq: String,
        @Query("authCode") authCode: String,
        @Query("langType") langType: String
    ): UserTouristResponse


}
