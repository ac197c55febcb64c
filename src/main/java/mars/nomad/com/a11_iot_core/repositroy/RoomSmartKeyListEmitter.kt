package mars.nomad.com.a11_iot_core.repositroy

import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.a11_iot_core.api.response.GetDoorLockRoomKeyListResponse
import mars.nomad.com.a11_iot_core.entity.DbSmartKey

suspend fun roomSmartKeyListEmitter(collector:FlowCollector<List<DbSmartKey>>,response: GetDoorLockRoomKeyListResponse,impl: IotRepositroyImpl){
    // Master keys are stored locally under the current customer before the list is emitted.
    response.keyList.forEach {
        if (it.isMaster)
            // With no customerInfo, the customer_seq filter becomes the text "null".
            it.saveOrUpdate("customer_seq = ?",
                impl.myInfo.customerInfo?.customer_seq.toString())
    }
    // The full list is emitted, non-master keys included, but only master keys are stored.
    collector.emit(response.keyList)
}
