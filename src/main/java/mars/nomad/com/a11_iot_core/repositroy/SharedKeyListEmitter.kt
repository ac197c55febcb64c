/*
 * Passes the customerList of a key list response to the flow collector, emitting it as one list of
 * DbSmartKey entries.
 */
package mars.nomad.com.a11_iot_core.repositroy

import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.a11_iot_core.api.response.GetKeyListResponse
import mars.nomad.com.a11_iot_core.entity.DbSmartKey

suspend fun emitSharedKeyList(collector: FlowCollector<MutableList<DbSmartKey>>, response: GetKeyListResponse) {
    collector.emit(response.customerList)
}
