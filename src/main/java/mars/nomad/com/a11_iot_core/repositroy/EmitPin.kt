/*
 * Passes a PIN response straight to the collector, with none of the mobile-key database steps.
 */
package mars.nomad.com.a11_iot_core.repositroy

import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.a11_iot_core.api.response.GetSmartELockPINResponse

internal suspend fun FlowCollector<GetSmartELockPINResponse>.emitPin(response: GetSmartELockPINResponse) {
    emit(response)
}
