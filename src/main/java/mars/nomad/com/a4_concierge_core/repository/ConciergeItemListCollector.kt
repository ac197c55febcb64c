/*
 * Removes repeated concierge_seq entries from a concierge list response, stamps each kept item
 * with the current API language code, saves it, then emits the list to the flow collector.
 */
package mars.nomad.com.a4_concierge_core.repository

import com.torbezo.al4_languagepack.value.LanguagePack
import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.a4_concierge_core.api.ConciergeUserItemListResponse
import mars.nomad.com.a4_concierge_core.entity.Concierge2020

internal class ConciergeItemListCollector(
    private val collector: FlowCollector<List<Concierge2020>>
) {
    suspend operator fun invoke(response: ConciergeUserItemListResponse) {
        val items = response.conciergeList
        val uniqueMap = HashSet<Int>()
        val list = mutableListOf<Concierge2020>()
        // HashSet.add returns false for a seq already seen, so seqs 3, 5, 3 keep only the first 3
        // and the 5, in their original order.
        items.forEach { concierge ->
            if (uniqueMap.add(concierge.concierge_seq)) {
                list.add(concierge)
            }
        }
        list.forEach { item ->
            item.langCode = LanguagePack.currentCodeForApi
            item.saveData()
        }
        collector.emit(list.toMutableList())
    }
}
