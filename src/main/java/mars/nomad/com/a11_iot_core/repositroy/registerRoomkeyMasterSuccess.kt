/*
 * Emits the customer key sequence taken from a registration response.
 */
package mars.nomad.com.a11_iot_core.repositroy

import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.a11_iot_core.api.response.GetDoorLockRoomKeySeqResponse

/**
 * A null customer_key_seq is emitted as 0.
 */
suspend fun registerRoomkeyMasterSuccess(collector: FlowCollector<Int>, response: GetDoorLockRoomKeySeqResponse) = collector.emit(response.customer_key_seq ?: 0)
