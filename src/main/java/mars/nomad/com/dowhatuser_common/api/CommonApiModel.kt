/*
 * Retrofit interface for shared user-app calls: app version and user info, logout, logging, room
 * info, parking registration, point lookup, permissions, tablet status, codes, token exchange,
 * order cancellation and favorites. Each method is a suspend function, so it must be called from a
 * coroutine, and Retrofit maps each reply to the declared response model. Form-encoded methods
 * send their parameters as URL-encoded body fields. The DELETE calls use @HTTP with hasBody = true
 * because Retrofit's plain @DELETE annotation does not allow a form body.
 */
package mars.nomad.com.dowhatuser_common.api

import com.torbezo.mars.c1_http.BaseResponseModel

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST

interface CommonApiModel
{
    @GET("/api/etc/appdata")
    suspend fun getAppVersion(): VersionCheckResponse

    // Takes no parameters and returns the bare BaseResponseModel.
    @POST("/api/user/logout")
    suspend fun logout(): BaseResponseModel

    @GET("/api/user/info")
    suspend fun getUserInfoSimple(): UserInfoSimpleResponse

    @FormUrlEncoded
    @POST("/api/user/log")
    suspend fun userLog(
        @Field("logType") logType: String,
        @Field("tag") tag: String,
        @Field("message") message: String
    ):BaseResponseModel

    // Posts to the room info path but reuses UserCheckInResponse as its reply type, the same model
    // that checkInAsUser in CheckInApiModel returns.
    @FormUrlEncoded
    @POST("/api/room/info")
    suspend fun getRoomInfoSimple(
        @Field("companySeq") companySeq: String,
        @Field("authCode") authCode: String
    ) : UserCheckInResponse

    // carNumberList is a single String field, so the caller must turn any list into text before
    // making the call.
    @FormUrlEncoded
    @POST("/api/interface/hanwha/parking/register")
    suspend fun registParking(
        @Field("companySeq") companySeq: String,
        @Field("hotelSeq") hotelSeq: String,
        @Field("carNumber") carNumber: String,
        @Field("folioNo") folioNo: String,
        @Field("carNumberList") carNumberList: String
    ) : BaseResponseModel

    @FormUrlEncoded
    @POST("/api/app/todo/order/searchMilege")
    suspend fun getUserPoint(
        @Field("companySeq") companySeq: String,
        @Field("hotelSeq") hotelSeq: String,
        @Field("authCode") authCode: String,
        @Field("custNo") custNo: String
    ) : UserHLivePointResponse


    // Same path, fields and reply type as PermissionApiModel.getAccessPermission, so both
    // interfaces reach the same endpoint.
    @FormUrlEncoded
    @POST("/api/permission/all")
    suspend fun getAccessPermission(
        @Field("companySeq") companySeq: String,
        @Field("hotelSeq") hotelSeq: String
    ): DoWhatPermissionResponse

    // Reports tablet status. The Int fields are form-encoded as decimal text, so a
    // batteryPercentage of 85 is sent as the string 85.
    @FormUrlEncoded
    @POST("/api/tablet/connect")
    suspend fun checkConnection(
        @Field("hotelSeq") hotelSeq: String,
        @Field("companySeq") companySeq: String,
        @Field("deviceUniqueKey") deviceUniqueKey: String,
        @Field("version") version: String,
        @Field("wifiName") wifiName: String,
        @Field("lastTouch") lastTouch: String,
        @Field("batteryPercentage") batteryPercentage: Int,
        @Field("isPluggedIn") isPluggedIn: Int,
        @Field("customerSeq") customerSeq: Int,
        @Field("roomSeq") roomSeq: Int,
        @Field("rssi") rssi: Int
    ): BaseResponseModel

    @FormUrlEncoded
    @POST("/api/meta/hanhwa")
    suspend fun getDowhatCode(
        @Field("locCd") locCd: String
    ) : GetDowhatCodeResponse


    @FormUrlEncoded
    @POST("/api/room/permission/detail")
    suspend fun getRoomPermissionDetail(
        @Field("companySeq") companySeq: String,
        @Field("hotelSeq") hotelSeq: String,
        @Field("roomBuildingSeq") roomBuildingSeq: String,
        @Field("roomFloorSeq") roomFloorSeq: String,
        @Field("roomSeq") roomSeq: String
    ) : GetRoomPermissionDetailResponse

    // loginId and password travel as form fields in the request body, not in the URL.
    @FormUrlEncoded
    @POST("/api/user/token")
    suspend fun updateToken(
        @Field("joinType") joinType: String,
        @Field("loginId") loginId: String,
        @Field("password") password: String,
        @Field("sessionId") sessionId: String,
    ) : TokenExchangeResponse

    // A DELETE that carries a form body. conciergeSeq and customerSeq are Ints and are sent as
    // decimal text.
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/api/tablet/order/tm", hasBody = true)
    suspend fun deleteCleaning(
        @Field("companySeq") companySeq: String,
        @Field("hotelSeq") hotelSeq: String,
        @Field("conciergeSeq") conciergeSeq: Int,
        @Field("topic") topic: String,
        @Field("customerSeq") customerSeq: Int
    ):BaseResponseModel

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/api/tablet/order", hasBody = true)
    suspend fun cancelRequestTablet(
        @Field("companySeq") companySeq: String,
        @Field("hotelSeq") hotelSeq: String,
        @Field("topic") topic: String,
        @Field("orderSeq") orderSeq: Int
    ):BaseResponseModel


    // addFavorite and cancelFavoriteSingle share the /api/my/trip path and the same four fields.
    // Only the HTTP method, POST or DELETE, differs between the two requests.
    @FormUrlEncoded
    @POST("/api/my/trip")
    suspend fun addFavorite(
        @Field("companySeq") companySeq: String,
        @Field("hotelSeq") hotelSeq: String,
        @Field("targetType") targetType: String,
        @Field("targetKey") targetKey: String
    ): BaseResponseModel

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/api/my/trip", hasBody = true)
    suspend fun cancelFavoriteSingle (
        @Field("companySeq") companySeq: String,
        @Field("hotelSeq") hotelSeq: String,
        @Field("targetType") targetType: String,
        @Field("targetKey") targetKey: String
    ): BaseResponseModel

}
