/*
 * Sends the master room-key registration through the token-bearing IotApiModel and wraps the reply
 * as a BaseCallback of GetDoorLockRoomKeySeqResponse.
 */
package mars.nomad.com.a11_iot_core.repositroy

import com.torbezo.mars.a13_checkout_core.repository.wrapCallback
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import mars.nomad.com.a11_iot_core.api.IotApiModel
import mars.nomad.com.a11_iot_core.api.response.GetDoorLockRoomKeySeqResponse

/**
 * ----------
 * 받은 객실키를 등록하기 위해 요청한다.
 */
suspend fun IotRepositroyImpl.registerRoomkeyMasterRequest(uniqueKey: String ,deviceTitle: String): BaseCallback<GetDoorLockRoomKeySeqResponse> = mApi.asToken(IotApiModel::class.java).run {
    // Company sequence and auth code are read from myInfo at call time; only the unique key and
    // device title come from the caller.
    registerRoomKeyMaster(
        companySeq = myInfo.companySeq,
        authCode = myInfo.authCode,
        uniqueKey = uniqueKey,
        deviceTitle = deviceTitle)
}.wrapCallback()
