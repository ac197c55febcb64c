/*
 * Prepares fetched popup events by tagging each with the language code, setting a view type and
 * storing notice_data as JSON, then saves and emits them.
 */
package mars.nomad.com.a2_home_core.repository

import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.a2_home_core.api.PopupEventResponse
import mars.nomad.com.a2_home_core.db.DbPopupEvent

suspend fun FlowCollector<List<DbPopupEvent>>.emitPopupEvents(
    langCode: String,
    originalList: List<DbPopupEvent>,
    response: PopupEventResponse
) {
    // A null or empty file_path_list gives TEXT_CONTENTS and any other gives IMAGE_CONTENTS; the
    // save call also receives originalList.
    response.eventList.onEach { it.langType = langCode }
        .onEach { it.notice_data = it.notice_data }
        .onEach { it.viewType = if (it.file_path_list.isNullOrEmpty()) DbPopupEvent.TEXT_CONTENTS else DbPopupEvent.IMAGE_CONTENTS }
        .onEach { it.notice_data_db = Gson().toJson(it.notice_data) }
        .apply { DbPopupEvent.saveByLangCode(langCode, this, originalList) }
        .also { emit(it) }
}
