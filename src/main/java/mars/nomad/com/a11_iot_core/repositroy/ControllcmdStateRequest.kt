/*
 * Sends a device control command through the token-wrapped API, combining the company and hotel
 * sequences from myInfo with the fields of a DeviceControlParam.
 */
package mars.nomad.com.a11_iot_core.repositroy

import com.torbezo.mars.a13_checkout_core.repository.wrapCallback
import mars.nomad.com.a11_iot_core.api.IotApiModel
import mars.nomad.com.a11_iot_core.entity.DeviceControlParam

suspend fun IotRepositroyImpl.controllcmdStateRequest(param : DeviceControlParam) = mApi.asToken(IotApiModel::class.java).cmdState(myInfo.companySeq,
    myInfo.hotelSeq,
    param.cmd_type,
    param.id,
    param.group_no,
    param.value1,
    param.value2,
    param.value3,
    myInfo.customerInfo?.customer_seq ?: 0,
    param.gateWaySeq).wrapCallback()
