/*
 * Emits the whole smart e-lock mobile key response to the collector as received, without picking
 * out any field.
 */
package mars.nomad.com.a11_iot_core.repositroy

import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.a11_iot_core.api.response.GetSmartELockMoblieKeyResponse

suspend fun emitSmartELockMoblieKey(collector: FlowCollector<GetSmartELockMoblieKeyResponse>, response: GetSmartELockMoblieKeyResponse) {
    collector.emit(response)
}
