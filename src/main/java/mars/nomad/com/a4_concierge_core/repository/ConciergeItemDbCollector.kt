/*
 * Reads the cached Concierge2020 items of one category, drops repeated concierge_seq values, sorts
 * what is left by order_num and emits it.
 */
package mars.nomad.com.a4_concierge_core.repository

import kotlinx.coroutines.flow.FlowCollector

import mars.nomad.com.a4_concierge_core.entity.Concierge2020

internal class ConciergeItemDbCollector(
    private val categorySeq: Int,
) {

    suspend fun collect(
        collector: FlowCollector<MutableList<Concierge2020>>
    ) {
        val list = Concierge2020.getCachedData(categorySeq)
        val set = HashSet<Int>()

        val filteredList: MutableList<Concierge2020> = mutableListOf()


        // keep only the first entry for each concierge_seq
        list.forEach { concierge2020 ->
            val isAdded = set.add(concierge2020.concierge_seq)
            // HashSet.add returns false for a seq already seen, so seqs 5, 7, 5 keep only the
            // first 5.
            if (isAdded) {
                filteredList.add(concierge2020)
            }
        }
        // sortedBy is stable, so entries with equal order_num stay in cache order.
        val finalList = filteredList.sortedBy { it.order_num }.toMutableList()

        collector.emit(finalList)
    }

}
