/*
 * Retrofit interface for three suspending GET calls on hotel manuals: categories, the items of one
 * category, and one detail. Each call sends companySeq, authCode and langType as query parameters
 * and returns its own response model.
 */
package mars.nomad.com.a3_manual_core.api

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ManualApiModel {

    @GET("/api/hotel/manual/category")
    suspend fun getManualCategory (
        @Query("companySeq") companySeq : String,
        @Query("authCode") authCode : String,
        @Query("langType") langType : String
    ): ManualCategoryResponse

    /**
     * manualDetailPath fills the {PATH} segment, so "12" asks for /api/hotel/manual/12; Retrofit
     * URL-encodes the value.
     */
    @GET("/api/hotel/manual/{PATH}")
    suspend fun getManualDetail (
        @Path("PATH") manualDetailPath : String,
        @Query("companySeq") companySeq : String,
        @Query("authCode") authCode : String,
        @Query("langType") langType : String
    ): ManualDetailResponse

    /**
     * categorySeq picks the category, and the value is sent as an integer query parameter.
     */
    @GET("/api/hotel/manual")
    suspend fun getManualItemList (
        @Query("companySeq") companySeq : String,
        @Query("authCode") authCode : String,
        @Query("langType") langType : String,
        @Query("categorySeq") categorySeq : Int
    ): ManualItemListResponse

}
