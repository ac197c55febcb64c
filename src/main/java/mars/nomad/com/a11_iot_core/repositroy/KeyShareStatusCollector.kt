/*
 * Pushes a key share status response into a string flow, emitting its customer status, or an empty
 * string when that is null.
 */
package mars.nomad.com.a11_iot_core.repositroy

import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.a11_iot_core.api.response.GetKeyShareStatusResponse

class KeyShareStatusCollector(private val collector: FlowCollector<String>) {
    suspend operator fun invoke(model:GetKeyShareStatusResponse) {
        collector.emit(model.customerStatus ?: "")
    }

}
