/*
 * Sets each green card's selection flag from that card's own isSelect() result, then emits the
 * response's list to the collector.
 */
package mars.nomad.com.a4_concierge_core.repository

import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.a4_concierge_core.api.UserGreenCardResponse
import mars.nomad.com.a4_concierge_core.entity.GreenCard2020

internal suspend fun ConciergeRepositoryImpl.emitGreenCards(response: UserGreenCardResponse, emit: FlowCollector<List<GreenCard2020>>) {
    response.greencardList.forEach {
        // The cards are changed in place, so the emitted list carries the updated flags.
        it.isSelected = it.isSelect()
    }
    emit.emit(response.greencardList)
}
