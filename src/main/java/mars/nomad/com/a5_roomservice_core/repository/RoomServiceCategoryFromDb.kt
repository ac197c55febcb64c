/*
 * Reads the categories cached for the current API language code and the given group, sorts them by
 * order_num and emits them as one list.
 */
package mars.nomad.com.a5_roomservice_core.repository

import com.torbezo.al4_languagepack.value.LanguagePack
import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.a5_roomservice_core.entity.RoomServiceCategory

internal suspend fun FlowCollector<List<RoomServiceCategory>>.emitCachedRoomServiceCategories(groupSeq: Int) {
    val cached = RoomServiceCategory.getCachedList(
        LanguagePack.currentCodeForApi,
        groupSeq
    ).sortedBy { it.order_num }.toMutableList()
    // An empty cache still emits, as one empty list.
    emit(cached)
}
