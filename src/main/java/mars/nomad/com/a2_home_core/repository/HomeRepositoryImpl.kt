package mars.nomad.com.a2_home_core.repository

import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.nsdefaultprojectsettings.click.isErrorSuspend
import com.torbezo.mars.nsdefaultprojectsettings.click.isSuccessSuspend

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import mars.nomad.com.a2_home_core.api.HomeApiModel
import mars.nomad.com.a2_home_core.db.DbCongest
import mars.nomad.com.a2_home_core.db.DbMainContents2020
import mars.nomad.com.a2_home_core.db.DbNotice2020
import mars.nomad.com.a2_home_core.db.DbPopupEvent
import mars.nomad.com.dowhatuser_common.http.UserNetworkController
import mars.nomad.com.dowhatuser_common.info.CachedUserInfo

class HomeRepositoryImpl(
    private val mApi: HomeApiModel,
    private val networkController: UserNetworkController,
    private val myInfo: CachedUserInfo
) : IHomeRepository {

    override suspend fun loadCongestFromDb(): Flow<List<DbCongest>> {
        return flow {
            // Cached lists are keyed by the language code, so switching the language returns that
            // language's cache, possibly empty.
            val code = LanguagePack.getCurrentCodeForApi()
            emit(DbCongest.getCachedList(code))
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun loadCongestFromServer(): Flow<List<DbCongest>> {
        return flow {
            // The language code is read once per collection and used as both the request parameter
            // and the cache key. Changing the language mid-call cannot mix data between languages.
            val code = LanguagePack.getCurrentCodeForApi()
            networkController
                .waitAndRun { mApi.congest(NSDefaultJsonMaker().toJsonForRequest(CongestInfoRequest(code))) }
                .isSuccessSuspend { response ->
                    val success = response as CongestInfoSuccess
                    // The cache is replaced before emitting, so a later loadCongestFromDb returns
                    // this same list. On failure the flow completes empty and the old cache stays.
                    DbCongest.replaceAll(code, success.congestInfo)
                    emit(success.congestInfo)
                }
                .isErrorSuspend {
                }
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun loadMainContentsFromDb(): Flow<List<DbMainContents2020>> {
        return flow {
            val code = LanguagePack.getCurrentCodeForApi()
            emit(DbMainContents2020.getCachedList(code))
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun loadMainContentsFromServer(): Flow<List<DbMainContents2020>> {
        return flow {
            val code = LanguagePack.getCurrentCodeForApi()
            networkController
                .waitAndRun { mApi.mainContentsList(NSDefaultJsonMaker().toJsonForRequest(MainContentsRequest(code))) }
                .isSuccessSuspend { response ->
                    val success = response as MainContentsSuccess
                    // Same order as congest: the cache is written first, then the list is emitted.
                    // Nothing is emitted when the request fails.
                    DbMainContents2020.replaceAll(code, success.mainContentsList)
                    emit(success.mainContentsList)
                }
                .isErrorSuspend {
                }
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun loadNoticeFromDb(): Flow<List<DbNotice2020>> {
        return flow {
            val code = LanguagePack.getCurrentCodeForApi()
            emit(DbNotice2020.getCachedList(code))
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun loadNoticeFromServer(): Flow<List<DbNotice2020>> {
        return flow {
            val code = LanguagePack.getCurrentCodeForApi()
            networkController
                .waitAndRun { mApi.noticeList(NSDefaultJsonMaker().toJsonForRequest(MainContentsRequest(code))) }
                .isSuccessSuspend { response ->
                    val success = response as NoticeSuccess
                    // The notice cache is stored under the same language code that was sent with
                    // the request.
                    DbNotice2020.replaceAll(code, success.noticeList)
                    emit(success.noticeList)
                }
                .isErrorSuspend {
                }
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun loadPopupEventFromDb(): Flow<List<DbPopupEvent>> {
        return flow {
            val code = LanguagePack.getCurrentCodeForApi()
            emit(DbPopupEvent.getCachedList(code))
        }.flowOn(Dispatchers.IO)
    }

    // Carries the shown state of already known popups over to the fetched list.
    override suspend fun loadPopupEventFromServer(originalList: List<DbPopupEvent>): Flow<List<DbPopupEvent>> {
        return flow {
            val code = LanguagePack.getCurrentCodeForApi()
            networkController
                .waitAndRun { mApi.popupEventList(NSDefaultJsonMaker().toJsonForRequest(MainContentsRequest(code))) }
                .isSuccessSuspend { response ->
                    val success = response as PopupEventSuccess
                    // Counts matching (new, original) pairs by seq. If a seq appears twice in
                    // either list, each pair adds one, so cnt can exceed the number of distinct
                    // popups.
                    var cnt = 0
                    // validate originalList and success.list
                    success.popupList.forEach { newItem ->
                        originalList.forEach { original ->
                            if (newItem.seq == original.seq) {
                                // The shown flag and the stored count are copied from the cached
                                // item with the same seq. Selected-by-user is always reset to
                                // false on refresh.
                                newItem.setIsShown(
                                    checkShowFlag = true,
                                    selectedByUser = false,
                                    count = original.getCount()
                                )
                                cnt ++
                            }
                        }
                    }
                    // Not every known popup was matched: mark unmatched items as not shown.
                    if (cnt != originalList.size) {
                        success.popupList.forEach { newItem ->
                            originalList.forEach { original ->
                                if (newItem.seq != original.seq) {
                                    newItem.setIsShown(checkShowFlag = false)
                                }
                            }
                        }
                    }
                    // The cache for this language is replaced before emitting, so collectors see
                    // exactly what the database now holds. On error nothing is written and nothing
                    // is emitted.
                    DbPopupEvent.replaceAll(code, success.popupList)
                    emit(success.popupList)
                }
                .isErrorSuspend {
                }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * This flow never emits. Collecting it only sends the log and then completes, whether the call
     * succeeds or fails.
     */
    override suspend fun sendMainContentsLog(
        mainContentsSeq: Int,
        startTime: Long,
        endTime: Long,
        clickCount: Int
    ): Flow<Unit> {
        // flowOn moves the network call to IO. The caller's dispatcher only receives the
        // completion.
        return flow {
            networkController
                .waitAndRun { mApi.mainContentsLog(NSDefaultJsonMaker().toJsonForRequest(MainContentsLogRequest(mainContentsSeq, startTime, endTime, clickCount))) }
                .isSuccessSuspend { response ->
                }
                .isErrorSuspend {
                }
        }.flowOn(Dispatchers.IO)
    }
}
