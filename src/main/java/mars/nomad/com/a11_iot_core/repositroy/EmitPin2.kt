/*
 * Emits the second-version PIN response to the collector as it is; nothing is wiped or saved
 * first.
 */
package mars.nomad.com.a11_iot_core.repositroy

import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.a11_iot_core.api.response.GetSmartELockPINResponse2

internal suspend fun FlowCollector<GetSmartELockPINResponse2>.emitPin2(response: GetSmartELockPINResponse2) {
    emit(response)
}
