/*
 * Tags each fetched notice with the language code and its first file path, saves the list under
 * that code, then emits a copy.
 */
package mars.nomad.com.a2_home_core.repository

import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.a2_home_core.api.NoticeUser2020Response
import mars.nomad.com.a2_home_core.db.DbNotice2020

suspend fun FlowCollector<List<DbNotice2020>>.emitNotices(
    langCode: String,
    response: NoticeUser2020Response
) {
    response.noticeList.onEach { it.langType = langCode }
        .onEach {
            // Null or empty file_data, or a null path in its first entry, leaves an empty string.
            it.file_path_android = if (it.file_data.isNullOrEmpty()) {
                ""
            } else {
                it.file_data?.get(0)?.file_path ?: ""
            }
        }
        .apply { DbNotice2020.saveByLangCode(langCode, this) }
        .also { emit(it.toList()) }
}
