/*
 * Multipart upload endpoint for images. Each argument becomes one part of the request: the image
 * and thumbnail are prebuilt MultipartBody.Part values, and every option is sent as a named
 * RequestBody part.
 */
package mars.nomad.com.dowhatuser_common.api

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface DoWhatFileUploadApiModel
{
    // Every parameter is nullable, and Retrofit leaves out a part whose value is null. fileData
    // and thumbData have no name in @Part, so each must be a MultipartBody.Part that carries its
    // own name and filename.
    @Multipart
    @POST("/file/img")
    suspend fun sendImageUploadNoAuth(
        @Part fileData: MultipartBody.Part?,
        @Part("filePath") filePath: RequestBody?,
        @Part thumbData: MultipartBody.Part?,
        @Part("useUniqueFileName") useUniqueFileName: RequestBody?,
        @Part("useDateFolder") useDateFolder: RequestBody?,
        @Part("makeThumb") makeThumb: RequestBody?,
        @Part("thumbWidth") thumbWidth: RequestBody?,
        @Part("thumbHeight") thumbHeight: RequestBody?,
        @Part("userId") userId: RequestBody?,
        @Part("targetType") targetType: RequestBody?,
        @Part("targetKey") targetKey: RequestBody?,
        @Part("makeMicro") makeMicro: RequestBody?,
        @Part("companySeq") companySeq: RequestBody?,
        @Part("hotelSeq") hotelSeq: RequestBody? ,
    ): UploadPictureResponseModel
}
