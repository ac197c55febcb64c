/*
 * Declares the remote operations the IoT layer needs, as the method signatures show: door lock
 * keys and PINs, shared keys, room device state and control, and mobile check-in and
 * authentication. Every method is a suspend function that returns a Flow, so a caller must be
 * inside a coroutine to get the flow and must collect it to receive the result. Methods typed
 * Flow<Unit> report only completion or failure, while the rest carry a String, Int, Boolean, list
 * or response object.
 */
package mars.nomad.com.a11_iot_core.repositroy

import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a11_iot_core.api.response.GetDoorLockCodeData
import mars.nomad.com.a11_iot_core.api.response.GetSmartELockMoblieKeyResponse
import mars.nomad.com.a11_iot_core.api.response.GetSmartELockMoblieKeyResponse2
import mars.nomad.com.a11_iot_core.api.response.GetSmartELockPINResponse
import mars.nomad.com.a11_iot_core.api.response.GetSmartELockPINResponse2
import mars.nomad.com.a11_iot_core.api.response.IotRemoteStateResponse
import mars.nomad.com.a11_iot_core.entity.DbSmartKey
import mars.nomad.com.a11_iot_core.entity.DeviceControlParam
import mars.nomad.com.a11_iot_core.entity.IotRemote
import mars.nomad.com.a11_iot_core.entity.MobileKeyDataModel

interface IIotRepositroy {
    /**
     * Takes room name and type strings where getRacosDoorLockKey takes a company sequence and auth
     * code; both yield a Flow of String.
     */
    suspend fun getRacosDoorLockKeyDebug(
        roomName: String,
        roomType: String,
        eKey: String,
    ): Flow<String>

    suspend fun getRacosDoorLockKey(
        companySeq: String,
        authCode: String,
        eKey: String,
    ): Flow<String>

    suspend fun getDoorlockCodeData(roomSeq: Int): Flow<GetDoorLockCodeData>

    suspend fun editKeyStatus(
        companySeq: String,
        hotelSeq: String,
        keySeq: Int,
        status: String,
    ): Flow<Unit>

    /**
     * Looks up by an Int master key sequence and yields a MobileKeyDataModel rather than a plain
     * key string.
     */
    suspend fun getMasterShareMobileKey(customerMasterKeySeq: Int): Flow<MobileKeyDataModel>

    suspend fun getKeyShareStatus(
        companySeq: String,
        hotelSeq: String,
        memo: String,
        authCode: String,
    ): Flow<String>

    suspend fun removeRoomkeySlave(
        customerKeySeq: Int,
        targetCustomerKeySeq: Int,
    ): Flow<Unit>

    suspend fun createRoomKeySlave(
        customerMasterKeySeq: Int,
        moblieKey: String,
    ): Flow<String>

    suspend fun deleteShareKey(
        companySeq: String,
        hotelSeq: String,
        keySeq: Int,
    ): Flow<Unit>

    suspend fun shareKey(
        companySeq: String,
        hotelSeq: String,
        memo: String,
    ): Flow<Int>

    /**
     * Yields a MutableList, whereas getRoomSmartKeyList yields a read-only List of the same
     * DbSmartKey type.
     */
    suspend fun getSharedKeyList(
        companySeq: String,
        hotelSeq: String,
    ): Flow<MutableList<DbSmartKey>>

    suspend fun registerRoomkeyMaster(
        uniqueKey: String,
        deviceTitle: String,
    ): Flow<Int>

    suspend fun activateKeyRoomSlave(
        moblieKey: String,
        uniqueKey: String,
        deviceTitle: String,
    ): Flow<Int>

    suspend fun getRoomSmartKeyList(): Flow<List<DbSmartKey>>

    suspend fun unlockDoorTMR(): Flow<Boolean>

    /**
     * The gateway is passed as an Int, and the whole IotRemoteStateResponse is returned without
     * unwrapping.
     */
    suspend fun getRoomControlState(gateway: Int): Flow<IotRemoteStateResponse>

    suspend fun controllcmdState(
        param: DeviceControlParam,
    ): Flow<Unit>

    suspend fun getRoomControlList(): Flow<List<IotRemote>>

    /**
     * Each numbered variant has its own response type, so the two are not interchangeable; among
     * the PIN calls only getSmartELockPIN2 takes a roomSeq.
     */
    suspend fun getSmartELockMoblieKey(): Flow<GetSmartELockMoblieKeyResponse>
    suspend fun getSmartELockMoblieKey2(): Flow<GetSmartELockMoblieKeyResponse2>
    suspend fun getSmartELockPIN(): Flow<GetSmartELockPINResponse>
    suspend fun getSmartELockPIN2(roomSeq: Int): Flow<GetSmartELockPINResponse2>
    suspend fun tryMobileCheckIn(
        roomNo: String,
        roomType: String,
        checkOutDate: String,
        checkOutTime: String,
        specialArea: String,
        eKey: String,
    ): Flow<String>

    suspend fun getMobileAuthentication(
        clientId: String,
        clientPw: String,
    ): Flow<String>
}
