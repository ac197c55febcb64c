/*
 * Single Retrofit endpoint that posts companySeq and hotelSeq as form fields and returns a
 * DoWhatPermissionResponse.
 */
package mars.nomad.com.dowhatuser_common.api

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PermissionApiModel
{
    @FormUrlEncoded
    @POST("/api/permission/all")
    suspend fun getAccessPermission(
        @Field("companySeq") companySeq: String,
        @Field("hotelSeq") hotelSeq: String
    ): DoWhatPermissionResponse
}
