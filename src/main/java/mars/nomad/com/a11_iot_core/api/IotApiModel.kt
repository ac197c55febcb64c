/*
 * Declares the Retrofit endpoints the app calls for shared door keys, doorlock unlocking, room
 * control state and commands, and room key registration. Each is a suspend POST whose arguments go
 * out as a URL-encoded form, with the reply body parsed into the declared model. A Retrofit
 * instance builds the implementation, and callers invoke these methods from a coroutine. Because
 * every path starts with a slash, Retrofit resolves it against the host of the base URL and drops
 * any path the base URL carries. With a body return type, a non-2xx HTTP status surfaces as an
 * exception from the call rather than as a returned value.
 */
package mars.nomad.com.a11_iot_core.api

import com.torbezo.mars.c1_http.BaseResponseModel
import mars.nomad.com.a11_iot_core.api.response.GetDoorLockRoomKeyCreateResponse
import mars.nomad.com.a11_iot_core.api.response.GetDoorLockRoomKeyListResponse
import mars.nomad.com.a11_iot_core.api.response.GetDoorLockRoomKeySeqResponse
import mars.nomad.com.a11_iot_core.api.response.GetDoorLockShareMobileKeyResponse
import mars.nomad.com.a11_iot_core.api.response.GetDoorlockTMRResponse
import mars.nomad.com.a11_iot_core.api.response.GetKeyListResponse
import mars.nomad.com.a11_iot_core.api.response.GetKeyShareStatusResponse
import mars.nomad.com.a11_iot_core.api.response.GetShareKeyResponse
import mars.nomad.com.a11_iot_core.api.response.IotRemoteListResponse
import mars.nomad.com.a11_iot_core.api.response.IotRemoteStateResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * IOT정보 네트워크 인터페이스
 */
interface IotApiModel {

    @FormUrlEncoded
    @POST("/api/iot/racos/share")
    suspend fun shareKey(
        @Field("companySeq") companySeq: String,
        @Field("hotelSeq") hotelSeq: String,
        @Field("authCode") authCode: String,
        @Field("memo") memo: String
    ) : GetShareKeyResponse

    @FormUrlEncoded
    @POST("/api/iot/racos/share/list")
    suspend fun getKeyList(
        @Field("companySeq") companySeq: String,
        @Field("authCode") authCode: String
    ) : GetKeyListResponse

    @FormUrlEncoded
    @POST("/api/iot/racos/share/status")
    suspend fun getKeyShareStatus(
        @Field("companySeq") companySeq: String,
        @Field("hotelSeq") hotelSeq: String,
        @Field("authCode") authCode: String,
        @Field("memo") memo: String,
        @Field("uniqueKey") uniqueKey: String,
        @Field("osType") osType: String
    ) : GetKeyShareStatusResponse

    /**
     * customerKeySeq is an Int but is sent as decimal text, so 42 becomes customerKeySeq=42 in the
     * body, while customerStatus goes as given.
     */
    @FormUrlEncoded
    @POST("/api/iot/racos/share/edit")
    suspend fun editKeyStatus(
        @Field("companySeq") companySeq: String,
        @Field("authCode") authCode: String,
        @Field("customerKeySeq") customerKeySeq: Int,
        @Field("customerStatus") customerStatus: String
    ) : BaseResponseModel

    @FormUrlEncoded
    @POST("/api/iot/racos/share/delete")
    suspend fun deleteShareKey(
        @Field("companySeq") companySeq: String,
        @Field("hotelSeq") hotelSeq: String,
        @Field("customerKeySeq") customerKeySeq: Int
    ) : BaseResponseModel

    /**
     * Posts to the doorlock unlock path with the same companySeq, hotelSeq and authCode fields
     * that shareKey starts with, and parses the reply as GetDoorlockTMRResponse.
     */
    @FormUrlEncoded
    @POST("/api/doorlock/unlock")
    suspend fun getDoorLockKeyTMR(
        @Field("companySeq") companySeq: String,
        @Field("hotelSeq") hotelSeq: String,
        @Field("authCode") authCode: String
    ) : GetDoorlockTMRResponse

    /**
     * Looks up state by gatewaySeq, whereas getRoomControlList below takes a roomSeq; both also
     * need companySeq and hotelSeq.
     */
    @FormUrlEncoded
    @POST("/api/rcu/state")
    suspend fun getRoomControlState(
        @Field("companySeq") companySeq: String,
        @Field("hotelSeq") hotelSeq: String,
        @Field("gatewaySeq") gatewaySeq: Int
    ) : IotRemoteStateResponse

    @FormUrlEncoded
    @POST("/api/rcu/list")
    suspend fun getRoomControlList(
        @Field("companySeq") companySeq: String,
        @Field("hotelSeq") hotelSeq: String,
        @Field("roomSeq") roomSeq: Int
    ) : IotRemoteListResponse

    @FormUrlEncoded
    @POST("/api/rcu/cmd")
    suspend fun cmdState(
        @Field("companySeq") companySeq: String,
        @Field("hotelSeq") hotelSeq: String,
        @Field("cmd_type") cmd_type: String,
        @Field("id") id: Int,
        @Field("group_no") group_no: Int,
        @Field("value1") value1: String,
        @Field("value2") value2: Int,
        @Field("value3") value3: Int,
        @Field("customer_seq") customer_seq: Int,
        @Field("gatewaySeq") gatewaySeq: Int
    ) : BaseResponseModel

    @FormUrlEncoded
    @POST("/api/hotel/room/key/list")
    suspend fun getRoomKeyList(
        @Field("companySeq") companySeq: String,
        @Field("authCode") authCode: String
    ) : GetDoorLockRoomKeyListResponse

    /**
     * Like activateKeyRoomSlave, this sends uniqueKey and deviceTitle and returns
     * GetDoorLockRoomKeySeqResponse; the slave call adds a mobileKey field.
     */
    @FormUrlEncoded
    @POST("/api/hotel/room/key/master")
    suspend fun registerRoomKeyMaster(
        @Field("companySeq") companySeq: String,
        @Field("authCode") authCode: String,
        @Field("uniqueKey") uniqueKey: String,
        @Field("deviceTitle") deviceTitle: String
    ) : GetDoorLockRoomKeySeqResponse

    @FormUrlEncoded
    @POST("/api/hotel/room/key/masterkey")
    suspend fun getMasterShareMobileKey(
        @Field("companySeq") companySeq: String,
        @Field("authCode") authCode: String,
        @Field("customerMasterKeySeq") customerMasterKeySeq: Int
    ) : GetDoorLockShareMobileKeyResponse

    @FormUrlEncoded
    @POST("/api/hotel/room/key/slavekey/add")
    suspend fun activateKeyRoomSlave(
        @Field("companySeq") companySeq: String,
        @Field("authCode") authCode: String,
        @Field("mobileKey") mobileKey: String,
        @Field("uniqueKey") uniqueKey: String,
        @Field("deviceTitle") deviceTitle: String
    ) : GetDoorLockRoomKeySeqResponse

    /**
     * Sends the same customerMasterKeySeq field that getMasterShareMobileKey sends, plus a
     * mobileKey string.
     */
    @FormUrlEncoded
    @POST("/api/hotel/room/key/masterkey/add")
    suspend fun createRoomKeySlave(
        @Field("companySeq") companySeq: String,
        @Field("authCode") authCode: String,
        @Field("customerMasterKeySeq") customerMasterKeySeq: Int,
        @Field("mobileKey") mobileKey: String
    ) : GetDoorLockRoomKeyCreateResponse

    /**
     * Sends two separate Int key sequence fields, customerKeySeq and targetCustomerKeySeq, and the
     * reply is only the shared BaseResponseModel.
     */
    @FormUrlEncoded
    @POST("/api/hotel/room/key/remove")
    suspend fun removeRoomKeySlave(
        @Field("companySeq") companySeq: String,
        @Field("authCode") authCode: String,
        @Field("customerKeySeq") customerKeySeq: Int,
        @Field("targetCustomerKeySeq") targetCustomerKeySeq: Int
    ) : BaseResponseModel

}
