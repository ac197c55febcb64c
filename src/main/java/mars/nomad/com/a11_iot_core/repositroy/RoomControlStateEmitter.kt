/*
 * Sends the whole remote-state response to the flow collector unchanged.
 */
package mars.nomad.com.a11_iot_core.repositroy

import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.a11_iot_core.api.response.IotRemoteStateResponse

suspend fun roomControlStateEmitter(collector:FlowCollector<IotRemoteStateResponse>,response:IotRemoteStateResponse) {
    collector.emit(response)
}
