/*
 * Emits the unlock result from the door-lock response into the wrapped Boolean collector.
 */
package mars.nomad.com.a11_iot_core.repositroy

import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.a11_iot_core.api.response.GetDoorlockTMRResponse

internal class UnlockDoorTmrCollector (
    private val collector: FlowCollector<Boolean>,
) {
    suspend operator fun invoke(response: GetDoorlockTMRResponse) {
        // A null result counts as false.
        collector.emit(response.unlockResult ?: false)
    }
}
