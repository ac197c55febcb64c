/*
 * Loads cached room-service items for the current API language and this category, sorts them
 * through the repository, and emits the sorted list once to the collector.
 */
package mars.nomad.com.a5_roomservice_core.repository

import com.torbezo.al4_languagepack.value.LanguagePack

import kotlinx.coroutines.flow.FlowCollector

import mars.nomad.com.a5_roomservice_core.entity.RoomService

/*캐시 데이터를 emit하고 싶을때*/
internal class RoomServiceCacheEmitter(
    private val repository: RoomServiceRepositoryImpl,
    private val categorySeq: Int
) {

    suspend operator fun invoke(collector: FlowCollector<List<RoomService>>) {
        // The cache is read by language code and category.
        val res = RoomService.getCachedList(LanguagePack.currentCodeForApi, categorySeq).toMutableList()
        val list = repository.getSortedRoomServiceItemList(res)
        collector.emit(list)
    }
}
