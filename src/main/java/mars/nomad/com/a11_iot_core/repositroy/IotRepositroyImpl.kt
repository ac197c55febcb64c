package mars.nomad.com.a11_iot_core.repositroy

import com.torbezo.mars.nsdefaultprojectsettings.click.isErrorSuspend
import com.torbezo.mars.nsdefaultprojectsettings.click.isSuccessSuspend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mars.nomad.com.a11_iot_core.api.response.GetDoorLockCodeData
import mars.nomad.com.a11_iot_core.api.response.GetSmartELockMoblieKeyResponse
import mars.nomad.com.a11_iot_core.api.response.GetSmartELockMoblieKeyResponse2
import mars.nomad.com.a11_iot_core.api.response.GetSmartELockPINResponse
import mars.nomad.com.a11_iot_core.api.response.GetSmartELockPINResponse2
import mars.nomad.com.a11_iot_core.api.response.IotRemoteStateResponse
import mars.nomad.com.a11_iot_core.entity.DbDoorLock
import mars.nomad.com.a11_iot_core.entity.DbSmartKey
import mars.nomad.com.a11_iot_core.entity.DeviceControlParam
import mars.nomad.com.a11_iot_core.entity.IotRemote
import mars.nomad.com.a11_iot_core.entity.MobileKeyDataModel
import mars.nomad.com.dowhatuser_common.http.UserApi
import mars.nomad.com.dowhatuser_common.http.UserNetworkController
import mars.nomad.com.dowhatuser_common.info.CachedUserInfo

/**
 * Repository over UserApi: every call goes through userNetworkController.waitAndRun and is exposed
 * as a cold Flow that emits at most one value, or throws with the error's text.
 */
class IotRepositroyImpl(
    private val mApi: UserApi,
    private val userNetworkController: UserNetworkController,
    private val myInfo: CachedUserInfo,
) : IIotRepositroy {

    /**
     * Emits exactly one token string, taken from the local store when available and otherwise from
     * the server.
     */
    override suspend fun getMobileAuthentication(clientId: String, clientPw: String): Flow<String> = flow{

        // 기본적으로 단말에 저장된 토큰이 있다면, 재사용하도록 한다.
        var dbList =DbDoorLock.loadData()

        // Only the first stored DbDoorLock row is checked; a null or empty token there counts as
        // "no token" and falls through to the network request.
        if(dbList.isNotEmpty() && dbList[0].token.isNullOrEmpty() == false){
            // The token must be applied to the client provider before it is emitted, so that any
            // request a collector makes after receiving it already carries the token.
            mApi.clientProvider.applyRacosToken(dbList[0].token!!)
            emit (dbList[0].token!!)
        } else {
            // 저장된 토큰이 없다면, 조회 후 사용하도록 한다.
            userNetworkController.waitAndRun { mApi.getMobileAuthentication(clientId, clientPw) }
                .isSuccessSuspend {
                    // A freshly fetched token is applied but not written to DbDoorLock here, so
                    // the next call reuses it only if it is stored elsewhere.
                    mApi.clientProvider.applyRacosToken(this)
                    emit(this)
                }.isErrorSuspend {
                    // Failures surface as an exception in the collector, not as an empty flow;
                    // collectors need a catch or the error propagates.
                    throw Exception(toString())
                }
        }
    }.flowOn(Dispatchers.IO)

    override suspend fun getRoomSmartKeyList(): Flow<List<DbSmartKey>> = flow {
        userNetworkController.waitAndRun { mApi.getRoomSmartKeyList() }
            .isSuccessSuspend {
                emit(this)
            }.isErrorSuspend {
                throw Exception(toString())
            }
    }.flowOn(Dispatchers.IO)

    override suspend fun getRoomControlList(): Flow<List<IotRemote>> = flow {
        userNetworkController.waitAndRun { mApi.getRoomControlList() }
            .isSuccessSuspend {
                emit(this)
            }.isErrorSuspend {
                throw Exception(toString())
            }
    }.flowOn(Dispatchers.IO)

    override suspend fun getRoomControlState(gateway: Int): Flow<IotRemoteStateResponse> = flow {

        userNetworkController.waitAndRun { mApi.getRoomControlState(gateway) }
            .isSuccessSuspend {
                emit(this)
            }.isErrorSuspend {
                throw Exception(toString())
            }
    }.flowOn(Dispatchers.IO)

    /**
     * Emits Unit only to signal success, since the response body is not used.
     */
    override suspend fun controllcmdState(param: DeviceControlParam): Flow<Unit> = flow {
        userNetworkController.waitAndRun { mApi.controllcmdState(param) }
            .isSuccessSuspend {
                emit(Unit)
            }.isErrorSuspend {
                throw Exception(toString())
            }
    }.flowOn(Dispatchers.IO)

    /**
     * Unlike most methods here this flow has no flowOn, so the request and emit run in the
     * collector's context.
     */
    override suspend fun getSmartELockPIN(): Flow <GetSmartELockPINResponse> = flow{

        userNetworkController.waitAndRun { mApi.getSmartELockPIN() }
            .isSuccessSuspend {
                emit(this)
            }.isErrorSuspend {
                throw Exception(toString())
            }
    }

    /**
     * No flowOn here either; the collector's dispatcher is used.
     */
    override suspend fun getSmartELockPIN2(roomSeq: Int): Flow<GetSmartELockPINResponse2> = flow{

        userNetworkController.waitAndRun { mApi.getSmartELockPIN2(roomSeq) }
            .isSuccessSuspend {
                emit(this)
            }.isErrorSuspend {
                throw Exception(toString())
            }
    }

    override suspend fun getSmartELockMoblieKey(): Flow <GetSmartELockMoblieKeyResponse> = flow{
        userNetworkController.waitAndRun { mApi.getSmartELockMoblieKey() }
            .isSuccessSuspend {
                emit(this)
            }.isErrorSuspend {
                throw Exception(toString())
            }
    }.flowOn(Dispatchers.IO)

    /**
     * No flowOn here; the collector's dispatcher is used.
     */
    override suspend fun getSmartELockMoblieKey2(): Flow <GetSmartELockMoblieKeyResponse2> = flow{

        userNetworkController.waitAndRun { mApi.getSmartELockMoblieKey2() }
            .isSuccessSuspend {
                emit(this)
            }.isErrorSuspend {
                throw Exception(toString())
            }
    }

    override suspend fun registerRoomkeyMaster(uniqueKey: String, deviceTitle: String): Flow<Int> = flow{
        userNetworkController.waitAndRun { mApi.registerRoomkeyMaster(uniqueKey, deviceTitle) }
            .isSuccessSuspend {
                emit(this)
            }.isErrorSuspend {
                throw Exception(toString())
            }
    }.flowOn(Dispatchers.IO)

    /**
     * Emits the string returned by the server for the created slave key.
     */
    override suspend fun createRoomKeySlave(customerMasterKeySeq: Int, moblieKey: String): Flow<String> = flow{
        userNetworkController.waitAndRun { mApi.createRoomKeySlave(customerMasterKeySeq,moblieKey) }
            .isSuccessSuspend {
                emit(this)
            }.isErrorSuspend {
                throw Exception(toString())
            }
    }.flowOn(Dispatchers.IO)

    override suspend fun activateKeyRoomSlave(moblieKey: String, uniqueKey: String, deviceTitle: String): Flow<Int> = flow{
        userNetworkController.waitAndRun { mApi.activateKeyRoomSlave(moblieKey,uniqueKey,deviceTitle) }
            .isSuccessSuspend {
                emit(this)
            }.isErrorSuspend {
                throw Exception(toString())
            }
    }.flowOn(Dispatchers.IO)

    override suspend fun getMasterShareMobileKey(customerMasterKeySeq: Int): Flow<MobileKeyDataModel> = flow{
        userNetworkController.waitAndRun { mApi.getMasterShareMobileKey(customerMasterKeySeq) }
            .isSuccessSuspend {
                emit(this)
            }.isErrorSuspend {
                throw Exception(toString())
            }
    }.flowOn(Dispatchers.IO)

    /**
     * Emits Unit on success; the response body is discarded.
     */
    override suspend fun removeRoomkeySlave(customerKeySeq: Int,targetCustomerKeySeq: Int): Flow<Unit> = flow{
        userNetworkController.waitAndRun { mApi.removeRoomkeySlave(customerKeySeq,targetCustomerKeySeq) }
            .isSuccessSuspend {
                emit(Unit)
            }.isErrorSuspend {
                throw Exception(toString())
            }
    }.flowOn(Dispatchers.IO)

    override suspend fun tryMobileCheckIn(
        roomNo : String,
        roomType: String,
        checkOutDate: String,
        checkOutTime: String,
        specialArea: String,
        eKey: String
    ): Flow<String> = flow{
        userNetworkController.waitAndRun { mApi.tryMobileCheckIn(roomNo, roomType, checkOutDate, checkOutTime, specialArea, eKey) }
            .isSuccessSuspend {
                emit(this)
            }.isErrorSuspend {
                throw Exception(toString())
            }
    }.flowOn(Dispatchers.IO)

    /**
     * No flowOn here; the collector's dispatcher is used.
     */
    override suspend fun getDoorlockCodeData(roomSeq: Int): Flow<GetDoorLockCodeData> = flow{
        userNetworkController.waitAndRun { mApi.getDoorlockCodeData(roomSeq) }
            .isSuccessSuspend {
                emit(this)
            }.isErrorSuspend {
                throw Exception(toString())
            }
    }

    /**
     * companySeq and hotelSeq are not forwarded; only keySeq reaches the API.
     */
    override suspend fun deleteShareKey(
        companySeq: String,
        hotelSeq: String,
        keySeq: Int
    ): Flow<Unit> = flow{
        userNetworkController.waitAndRun { mApi.deleteShareKey(keySeq) }
            .isSuccessSuspend {
                emit(Unit)
            }.isErrorSuspend {
                throw Exception(toString())
            }
    }.flowOn(Dispatchers.IO)

    /**
     * No flowOn here; the collector's dispatcher is used.
     */
    override suspend fun editKeyStatus(companySeq: String, hotelSeq: String, keySeq: Int, status: String): Flow<Unit> = flow {
        userNetworkController.waitAndRun { mApi.editKeyStatus(companySeq ,hotelSeq, keySeq, status) }
            .isSuccessSuspend {
                emit(Unit)
            }.isErrorSuspend {
                throw Exception(toString())
            }
    }

    /**
     * companySeq and hotelSeq are accepted but not forwarded; the request takes no arguments.
     */
    override suspend fun getSharedKeyList(companySeq: String, hotelSeq: String): Flow<List<DbSmartKey>> = flow {
        userNetworkController.waitAndRun { mApi.getSharedKeyList() }
            .isSuccessSuspend {
                emit(this)
            }.isErrorSuspend {
                throw Exception(toString())
            }
    }

    /**
     * Only memo is forwarded to the API; companySeq and hotelSeq are ignored.
     */
    override suspend fun shareKey(companySeq: String, hotelSeq: String, memo: String): Flow<Int> = flow{
        userNetworkController.waitAndRun { mApi.shareKey(memo) }
            .isSuccessSuspend {
                emit(this)
            }.isErrorSuspend {
                throw Exception(toString())
            }
    }.flowOn(Dispatchers.IO)

    override suspend fun getKeyShareStatus(companySeq: String, hotelSeq: String, memo: String, authCode: String): Flow<String> = flow{
        // Arguments are passed as companySeq, hotelSeq, authCode, memo, which is a different order
        // from this method's parameters; keep this mapping if either signature changes.
        userNetworkController.waitAndRun { mApi.getKeyShareStatus(companySeq, hotelSeq, authCode, memo) }
            .isSuccessSuspend {
                emit(this)
            }.isErrorSuspend {
                throw Exception(toString())
            }
    }.flowOn(Dispatchers.IO)

    override suspend fun getRacosDoorLockKey(companySeq: String, authCode: String, eKey: String): Flow<String> = flow{
        userNetworkController.waitAndRun { mApi.getRacosDoorLockKey(companySeq, authCode, eKey) }
            .isSuccessSuspend {
                emit(this)
            }.isErrorSuspend {
                throw Exception(toString())
            }
    }.flowOn(Dispatchers.IO)

    override suspend fun getRacosDoorLockKeyDebug(roomName: String, roomType: String, eKey: String): Flow<String> = flow{
        userNetworkController.waitAndRun { mApi.getRacosDoorLockKeyDebug(roomName, roomType, eKey) }
            .isSuccessSuspend {
                emit(this)
            }.isErrorSuspend {
                throw Exception(toString())
            }
    }.flowOn(Dispatchers.IO)

    override suspend fun unlockDoorTMR(): Flow<Boolean> = flow{
        userNetworkController.waitAndRun { mApi.unlockDoorTMR() }
            .isSuccessSuspend {
                emit(this)
            }.isErrorSuspend {
                throw Exception(toString())
            }
    }.flowOn(Dispatchers.IO)

}
