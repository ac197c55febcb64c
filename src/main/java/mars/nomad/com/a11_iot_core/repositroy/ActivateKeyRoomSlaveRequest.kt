/*
 * Calls activateKeyRoomSlave on the token-wrapped API, passing myInfo's company sequence and auth
 * code before the caller's three strings, then applies wrapCallback.
 */
package mars.nomad.com.a11_iot_core.repositroy

import com.torbezo.mars.a13_checkout_core.repository.wrapCallback
import mars.nomad.com.a11_iot_core.api.IotApiModel

suspend fun IotRepositroyImpl.activateKeyRoomSlaveRequest(moblieKey : String, uniqueKey: String, deviceTitle: String) = mApi.asToken(IotApiModel::class.java).activateKeyRoomSlave(myInfo.companySeq, myInfo.authCode,moblieKey,uniqueKey,deviceTitle).wrapCallback()
