/*
 * Declares one suspending Retrofit GET to /api/hotel/traffic, sending all three arguments as query
 * parameters and returning UserVehicleResponse.
 */
package mars.nomad.com.a8_vehicle_core.api

import retrofit2.http.GET
import retrofit2.http.Query

interface VehicleApiModel {
    @GET("/api/hotel/traffic")
    suspend fun getVehicle(
        @Query("companySeq") companySeq:String,
        @Query("authCode") authCode:String,
        @Query("langType") langType:String
    ): UserVehicleResponse
}
