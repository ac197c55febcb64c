/*
 * Emits the price list from a room-type price response to the flow collector as it arrives,
 * without filtering or copying.
 */
package mars.nomad.com.a4_concierge_core.repository

import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.a4_concierge_core.api.ConciergePriceResponse
import mars.nomad.com.a4_concierge_core.entity.ConciergePrice

internal class ConciergeRoomTypePriceCollector(
    private val collector: FlowCollector<List<ConciergePrice>>
) {
    suspend operator fun invoke(response: ConciergePriceResponse) {
        val data = response.data
        collector.emit(data)
    }
}
