/*
 * Flattens every option in a detail response into OptionWrapper entries and emits them together as
 * one mutable list.
 */
package mars.nomad.com.a4_concierge_core.repository

import kotlinx.coroutines.flow.FlowCollector

import mars.nomad.com.a12_order_core.datamodel.OptionWrapper
import mars.nomad.com.a4_concierge_core.api.Concierge2020Response

internal class ConciergeDetailOptionsCollector(
    private val collector: FlowCollector<MutableList<OptionWrapper>>,
) {

    suspend fun collect(response: Concierge2020Response) {
        val tempList: MutableList<OptionWrapper> = mutableListOf()

        // If conciergeData or optionList is null, nothing is added, so an empty list is still
        // emitted.
        response.conciergeData?.optionList?.forEach { baseConciergeOption ->
            tempList.addAll(OptionWrapper.getOptionWrapper(baseConciergeOption))
        }

        collector.emit(tempList)
    }

}
