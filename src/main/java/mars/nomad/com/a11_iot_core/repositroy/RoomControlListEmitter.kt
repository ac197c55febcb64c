/*
 * Sends only the `items` list of a remote-list response to the flow collector and drops the rest
 * of the response.
 */
package mars.nomad.com.a11_iot_core.repositroy

import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.a11_iot_core.api.response.IotRemoteListResponse
import mars.nomad.com.a11_iot_core.entity.IotRemote

suspend fun roomControlListEmitter(collector:FlowCollector<List<IotRemote>>,response:IotRemoteListResponse)=
    collector.emit(response.items)
