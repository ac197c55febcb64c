/*
 * Turns each IoT operation into a cold Flow: the request runs through
 * userNetworkController.waitAndRun, then its result goes to a success branch that emits into the
 * flow and an error branch that calls the matching handler. The request, emit and error helpers
 * are functions or small callable classes that often take this repository, which gives them mApi
 * and myInfo. Nothing runs until the returned flow is collected, and each new collection repeats
 * the request. Most flows move the work onto Dispatchers.IO with flowOn, while a few run on the
 * collector's dispatcher. Only getMobileAuthentication reads stored data here, reusing a saved
 * token instead of asking the network.
 */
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
 * mApi and myInfo are internal rather than private so the helpers handed this instance can use the
 * API client and cached user data; userNetworkController stays private because only these methods
 * route calls through it.
 */
class IotRepositroyImpl(
    internal val mApi: UserApi,
    private val userNetworkController: UserNetworkController,
    internal val myInfo: CachedUserInfo,
) : IIotRepositroy {

    /**
     * Emits one token, either the stored one or one fetched with clientId and clientPw, and makes
     * sure the API client carries it first.
     */
    override suspend fun getMobileAuthentication(clientId: String, clientPw: String): Flow<String> = flow{

        // 기본적으로 단말에 저장된 토큰이 있다면, 재사용하도록 한다.
        var dbList =DbDoorLock.loadData()

        // Only the first stored row is checked. An empty table, or a first row whose token is null
        // or empty, falls through to the network path. For example, a table holding one row with a
        // null token sends clientId and clientPw to the server.
        if(dbList.isNotEmpty() && dbList[0].token.isNullOrEmpty() == false){
            // The token is applied to the client provider before it is emitted, so any request a
            // collector makes after receiving it already has the token.
            mApi.clientProvider.applyRacosToken(dbList[0].token!!)
            emit (dbList[0].token!!)
        } else {
            // 저장된 토큰이 없다면, 조회 후 사용하도록 한다.
            userNetworkController.waitAndRun { MobileAuthenticationRequest(this@IotRepositroyImpl, clientId, clientPw)(Unit) }
                .isSuccessSuspend {
                    // The helper gets the collector this block runs in, so it can emit the fetched
                    // token.
                    emitMobileAuthToken(this, it)
                }.isErrorSuspend {
                    // Failures are passed to this helper instead of being emitted, so the flow
                    // emits no token and ends on whatever that helper does.
                    rethrowMobileAuthError(it)
                }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * The request and emitter both receive this repository, so the smart key list can be built
     * from mApi and myInfo rather than from arguments.
     */
    override suspend fun getRoomSmartKeyList(): Flow<List<DbSmartKey>> = flow {
        userNetworkController.waitAndRun { roomSmartKeyListRequest(this@IotRepositroyImpl) }
            .isSuccessSuspend {
                roomSmartKeyListEmitter(this, it, this@IotRepositroyImpl)
            }.isErrorSuspend {
                handleRoomSmartKeyListError(it)
            }
    }.flowOn(Dispatchers.IO)

    /**
     * The request receives this repository, so it needs no arguments, and its result is emitted as
     * a list of IotRemote.
     */
    override suspend fun getRoomControlList(): Flow<List<IotRemote>> = flow {
        userNetworkController.waitAndRun { roomControlListRequest(this@IotRepositroyImpl) }
            .isSuccessSuspend {
                roomControlListEmitter(this, it)
            }.isErrorSuspend {
                roomControlListErrorHandler(it)
            }
    }.flowOn(Dispatchers.IO)

    /**
     * gateway is forwarded unchanged to the state request; this method does not check its value.
     */
    override suspend fun getRoomControlState(gateway: Int): Flow<IotRemoteStateResponse> = flow {

        userNetworkController.waitAndRun { roomControlStateRequest(this@IotRepositroyImpl, gateway) }
            .isSuccessSuspend {
                roomControlStateEmitter(this, it)
            }.isErrorSuspend {
                roomControlStateErrorHandler(it)
            }
    }.flowOn(Dispatchers.IO)

    /**
     * Success carries no data: collectors get a single Unit once the control command is accepted,
     * and a failure goes to the rethrow helper.
     */
    override suspend fun controllcmdState(param: DeviceControlParam): Flow<Unit> = flow {
        userNetworkController.waitAndRun { controllcmdStateRequest(param) }
            .isSuccessSuspend {
                emitControllcmdUnit(it)
            }.isErrorSuspend {
                rethrowControllcmdStateError(it)
            }
    }.flowOn(Dispatchers.IO)

    /**
     * This flow has no flowOn, so the PIN request runs on the dispatcher of whoever collects it.
     */
    override suspend fun getSmartELockPIN(): Flow <GetSmartELockPINResponse> = flow{

        userNetworkController.waitAndRun { getSmartELockPin() }
            .isSuccessSuspend {
                emitPin(it)
            }.isErrorSuspend {
                rethrowPinError(it)
            }
    }

    /**
     * Like getSmartELockPIN but scoped by roomSeq, and also without flowOn.
     */
    override suspend fun getSmartELockPIN2(roomSeq: Int): Flow<GetSmartELockPINResponse2> = flow{

        userNetworkController.waitAndRun { getSmartELockPin2(roomSeq) }
            .isSuccessSuspend {
                emitPin2(it)
            }.isErrorSuspend {
                rethrowPin2Error(it)
            }
    }

    /**
     * The fetch callback and the emitter both take this repository, so the key request needs no
     * arguments.
     */
    override suspend fun getSmartELockMoblieKey(): Flow <GetSmartELockMoblieKeyResponse> = flow{
        userNetworkController.waitAndRun { fetchSmartELockMoblieKeyCallback(this@IotRepositroyImpl) }
            .isSuccessSuspend {
                emitSmartELockMoblieKey(this, it)
            }.isErrorSuspend {
                handleSmartELockMoblieKeyError(it)
            }
    }.flowOn(Dispatchers.IO)

    /**
     * Same shape as getSmartELockMoblieKey, with a different response type and no flowOn.
     */
    override suspend fun getSmartELockMoblieKey2(): Flow <GetSmartELockMoblieKeyResponse2> = flow{

        userNetworkController.waitAndRun { fetchSmartELockMoblieKey2Callback(this@IotRepositroyImpl) }
            .isSuccessSuspend {
                emitMobileKey2(it)
            }.isErrorSuspend {
                rethrowMobileKey2Error(it)
            }
    }

    /**
     * Emits one Int from the success helper; uniqueKey and deviceTitle are passed through in the
     * same order.
     */
    override suspend fun registerRoomkeyMaster(uniqueKey: String, deviceTitle: String): Flow<Int> = flow{
        userNetworkController.waitAndRun { registerRoomkeyMasterRequest(uniqueKey, deviceTitle) }
            .isSuccessSuspend {
                registerRoomkeyMasterSuccess(this, it)
            }.isErrorSuspend {
                registerRoomkeyMasterFailure(it)
            }
    }.flowOn(Dispatchers.IO)

    /**
     * Emits the String produced by emitSlaveUrl from the slave key response.
     */
    override suspend fun createRoomKeySlave(customerMasterKeySeq: Int, moblieKey: String): Flow<String> = flow{
        userNetworkController.waitAndRun { createRoomKeySlaveRequest(customerMasterKeySeq, moblieKey) }
            .isSuccessSuspend {
                emitSlaveUrl(it)
            }.isErrorSuspend {
                createRoomKeySlaveError(it)
            }
    }.flowOn(Dispatchers.IO)

    /**
     * Emits the Int produced by emitCustomerKeySeq; all three strings go to the request in their
     * declared order.
     */
    override suspend fun activateKeyRoomSlave(moblieKey: String, uniqueKey: String, deviceTitle: String): Flow<Int> = flow{
        userNetworkController.waitAndRun { activateKeyRoomSlaveRequest(moblieKey, uniqueKey, deviceTitle) }
            .isSuccessSuspend {
                emitCustomerKeySeq(it)
            }.isErrorSuspend {
                rethrowActivateKeyRoomSlaveError(it)
            }
    }.flowOn(Dispatchers.IO)

    override suspend fun getMasterShareMobileKey(customerMasterKeySeq: Int): Flow<MobileKeyDataModel> = flow{
        // Callable classes are built and then invoked: the request is invoked with Unit, the
        // collector is built around this flow and given the result, and a new error handler is
        // built for each failure.
        userNetworkController.waitAndRun { MasterShareMobileKeyRequest(this@IotRepositroyImpl, customerMasterKeySeq)(Unit) }
            .isSuccessSuspend {
                MasterShareMobileKeyCollector(this)(it)
            }.isErrorSuspend {
                MasterShareMobileKeyErrorHandler()(it)
            }
    }.flowOn(Dispatchers.IO)

    override suspend fun removeRoomkeySlave(customerKeySeq: Int,targetCustomerKeySeq: Int): Flow<Unit> = flow{
        userNetworkController.waitAndRun { removeRoomkeySlaveRequest(customerKeySeq, targetCustomerKeySeq) }
            .isSuccessSuspend {
                removeRoomkeySlaveSuccess(this, it)
            }.isErrorSuspend {
                removeRoomkeySlaveFailure(it)
            }
    }.flowOn(Dispatchers.IO)

    /**
     * All six strings are forwarded in declared order together with this repository, and the
     * request object is invoked with no arguments.
     */
    override suspend fun tryMobileCheckIn(
        roomNo : String,
        roomType: String,
        checkOutDate: String,
        checkOutTime: String,
        specialArea: String,
        eKey: String
    ): Flow<String> = flow{
        userNetworkController.waitAndRun { TryMobileCheckInRequest(this@IotRepositroyImpl, roomNo, roomType, checkOutDate, checkOutTime, specialArea, eKey)() }
            .isSuccessSuspend {
                TryMobileCheckInCollector(this)(it)
            }.isErrorSuspend {
                TryMobileCheckInErrorHandler()(it)
            }
    }.flowOn(Dispatchers.IO)

    /**
     * Runs without flowOn, and failures go to a DoorlockCodeErrorHandler built for that call.
     */
    override suspend fun getDoorlockCodeData(roomSeq: Int): Flow<GetDoorLockCodeData> = flow{
        userNetworkController.waitAndRun { getDoorlockCodeDataRequest(roomSeq) }
            .isSuccessSuspend {
                getDoorlockCodeDataEmit(it)
            }.isErrorSuspend {
                DoorlockCodeErrorHandler()(it)
            }
    }

    override suspend fun deleteShareKey(
        companySeq: String,
        hotelSeq: String,
        keySeq: Int
    ): Flow<Unit> = flow{
        userNetworkController.waitAndRun { deleteShareKeyRequest(keySeq) }
            .isSuccessSuspend {
                deleteShareKeyEmit(it)
            }.isErrorSuspend {
                deleteShareKeyError(it)
            }
    }.flowOn(Dispatchers.IO)

    /**
     * All four arguments are forwarded in declared order; success emits Unit, and there is no
     * flowOn.
     */
    override suspend fun editKeyStatus(companySeq: String, hotelSeq: String, keySeq: Int, status: String): Flow<Unit> = flow {
        userNetworkController.waitAndRun { editKeyStatusRequest(companySeq, hotelSeq, keySeq, status) }
            .isSuccessSuspend {
                editKeyStatusEmit(it)
            }.isErrorSuspend {
                editKeyStatusError(it)
            }
    }

    /**
     * Emits a MutableList built by emitSharedKeyList from the callback result; runs without
     * flowOn.
     */
    override suspend fun getSharedKeyList(companySeq: String, hotelSeq: String): Flow<MutableList<DbSmartKey>> = flow {
        userNetworkController.waitAndRun { fetchSharedKeyListCallback(this@IotRepositroyImpl) }
            .isSuccessSuspend {
                emitSharedKeyList(this, it)
            }.isErrorSuspend {
                handleSharedKeyListError(it)
            }
    }

    override suspend fun shareKey(companySeq: String, hotelSeq: String, memo: String): Flow<Int> = flow{
        userNetworkController.waitAndRun { shareKeyRequest(memo) }
            .isSuccessSuspend {
                shareKeySuccess(this, it)
            }.isErrorSuspend {
                ShareKeyErrorHandler()(it)
            }
    }.flowOn(Dispatchers.IO)

    /**
     * Note the order: the request takes authCode before memo, which is the reverse of this
     * method's parameter order, so a swap here would send each value in the other's place.
     */
    override suspend fun getKeyShareStatus(companySeq: String, hotelSeq: String, memo: String, authCode: String): Flow<String> = flow{
        userNetworkController.waitAndRun { KeyShareStatusRequest(this@IotRepositroyImpl, companySeq, hotelSeq, authCode, memo)(Unit) }
            .isSuccessSuspend {
                KeyShareStatusCollector(this)(it)
            }.isErrorSuspend {
                KeyShareStatusErrorHandler()(it)
            }
    }.flowOn(Dispatchers.IO)

    /**
     * Emits one String built from the door lock key response for companySeq, authCode and eKey.
     */
    override suspend fun getRacosDoorLockKey(companySeq: String, authCode: String, eKey: String): Flow<String> = flow{
        userNetworkController.waitAndRun { fetchRacosDoorLockKey(companySeq, authCode, eKey) }
            .isSuccessSuspend {
                emitRacosDoorLockKey(this, it)
            }.isErrorSuspend {
                rethrowRacosDoorLockKeyError(it)
            }
    }.flowOn(Dispatchers.IO)

    /**
     * Takes roomName and roomType in place of company and auth data; the rest follows
     * getRacosDoorLockKey.
     */
    override suspend fun getRacosDoorLockKeyDebug(roomName: String, roomType: String, eKey: String): Flow<String> = flow{
        userNetworkController.waitAndRun { fetchRacosDoorLockKeyDebug(roomName, roomType, eKey) }
            .isSuccessSuspend {
                emitRacosDoorLockKeyDebug(this, it)
            }.isErrorSuspend {
                rethrowRacosDoorLockKeyDebugError(it)
            }
    }.flowOn(Dispatchers.IO)

    /**
     * The request object gets this repository and is invoked with no arguments; the collector
     * emits one Boolean from the unlock result.
     */
    override suspend fun unlockDoorTMR(): Flow<Boolean> = flow{
        userNetworkController.waitAndRun { UnlockDoorTmrRequest(this@IotRepositroyImpl)() }
            .isSuccessSuspend {
                UnlockDoorTmrCollector(this)(it)
            }.isErrorSuspend {
                UnlockDoorTmrErrorHandler()(it)
            }
    }.flowOn(Dispatchers.IO)

}
