/*
 * Handles a successful list response by tagging each item with language codes, storing the list in
 * the cache under the request language, and then emitting the repository-sorted list to the
 * collector.
 */
package mars.nomad.com.a5_roomservice_core.repository

import com.google.gson.Gson
import com.torbezo.al4_languagepack.value.LanguagePack

import kotlinx.coroutines.flow.FlowCollector

import mars.nomad.com.a5_roomservice_core.api.RoomServiceResponse
import mars.nomad.com.a5_roomservice_core.entity.RoomService

//결과값 처리
internal class RoomServiceResponseHandler(
    private val langCode: String,
    private val collector: FlowCollector<List<RoomService>>,
    private val repository: RoomServiceRepositoryImpl
) {

    suspend operator fun invoke(response: RoomServiceResponse) {
        // langType gets the request language and langCode the current API language; onEach returns
        // the same list, so cachedList holds these changed items.
        response.roomserviceList.forEach { item -> item.langType = langCode }
        val cachedList = response.roomserviceList.onEach {
            it.langCode = LanguagePack.currentCodeForApi
            it.breakTimeList = it.breakTimeList
            // Break times are kept as a JSON string for the cache.
            it.break_tiem_list_db = Gson().toJson(it.breakTimeList)
        }
        RoomService.saveByLangCode(langCode, cachedList)
        val emitResponse = repository.getSortedRoomServiceItemList(cachedList)
        collector.emit(emitResponse)
    }
}
