/*
 * Calls createRoomKeySlave on the token-wrapped API with myInfo's company sequence and auth code,
 * the master key sequence and mobile key, then applies wrapCallback.
 */
package mars.nomad.com.a11_iot_core.repositroy

import com.torbezo.mars.a13_checkout_core.repository.wrapCallback
import mars.nomad.com.a11_iot_core.api.IotApiModel

suspend fun IotRepositroyImpl.createRoomKeySlaveRequest(customerMasterKeySeq: Int, moblieKey : String) = mApi.asToken(IotApiModel::class.java).createRoomKeySlave(myInfo.companySeq, myInfo.authCode,customerMasterKeySeq,moblieKey).wrapCallback()
