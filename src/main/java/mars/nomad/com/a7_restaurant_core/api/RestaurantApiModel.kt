/*
 * Declares the restaurant lookups as Retrofit GET calls, each sending companySeq, authCode and
 * langType as query parameters. The list call also filters by categorySeq, and the detail call
 * puts the restaurant key in the URL path. All three decode into UserRestaurantResponse, so
 * callers read whichever field the endpoint fills.
 */
package mars.nomad.com.a7_restaurant_core.api

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit builds the implementation, and each suspend method must be called from a coroutine.
 */
interface RestaurantApiModel {

    /**
    *  레스토랑 조회
    * */
    @GET("/api/hotel/restaurant")
    suspend fun getRestaurant(
        @Query("companySeq") companySeq:String
        ,@Query("authCode") authCode:String
        ,@Query("langType") langType:String
        ,@Query("categorySeq") categorySeq:String
    ): UserRestaurantResponse

    /**
     * 레스토랑 카테고리 조회
     * */
    @GET("/api/hotel/restaurant/category")
    suspend fun getRestaurantCategory(
        @Query("companySeq") companySeq:String
        ,@Query("authCode") authCode:String
        ,@Query("langType") langType:String
    ): UserRestaurantResponse

    /**
     * 레스토랑 상세 조회
     * */
    @GET("/api/hotel/restaurant/{restaurant_seq}")
    suspend fun getRestaurantDetail(
        @Path("restaurant_seq") restaurant_seq:String
        ,@Query("companySeq") companySeq:String
        ,@Query("authCode") authCode:String
        ,@Query("langType") langType:String
    ): UserRestaurantResponse
}
