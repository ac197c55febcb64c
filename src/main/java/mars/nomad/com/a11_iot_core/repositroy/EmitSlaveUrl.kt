/*
 * Emits the response's slaveURL to the collector, or an empty string when that field is null.
 */
package mars.nomad.com.a11_iot_core.repositroy

import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.a11_iot_core.api.response.GetDoorLockRoomKeyCreateResponse

suspend fun FlowCollector<String>.emitSlaveUrl(response: GetDoorLockRoomKeyCreateResponse) {
    emit(response.slaveURL ?: "")
}
