/*
 * Serves home screen data (congestion, main contents, notices and popup events) as cold flows that
 * do no work until collected and run their upstream on Dispatchers.IO, while the collector keeps
 * its own dispatcher. Each Db loader emits the cached rows for the current language. Each Server
 * loader reads the language code, runs its fetch through networkController.waitAndRun, and hands
 * the result to a success handler or the failure to an error handler.
 */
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

/**
 * The dependencies are internal, so code in the same module can read them; the notice and popup
 * fetches receive the whole repository instead of single dependencies.
 */
class HomeRepositoryImpl(
    internal val mApi: HomeApiModel,
    internal val networkController: UserNetworkController,
    internal val myInfo: CachedUserInfo
) : IHomeRepository {

    override suspend fun loadCongestFromDb(): Flow<List<DbCongest>> {
        return flow {
            // The language code is read at collection time, so a flow collected after a language
            // switch returns that language's cache.
            emit(DbCongest.getCachedList(LanguagePack.currentCodeForApi))
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun loadCongestFromServer(): Flow<List<DbCongest>> {
        return flow {
            // The same code goes to both the fetch and the success handler, so the emitted list
            // matches the language that was requested even if it changes mid-request.
            val code = LanguagePack.currentCodeForApi
            networkController
                .waitAndRun { fetchCongestList(code) }
                .isSuccessSuspend { emitCongestList(it, code) }
                .isErrorSuspend { onCongestError(it) }
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun loadMainContentsFromDb(): Flow<List<DbMainContents2020>> {
        return flow {
            emitCachedMainContents()
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun loadMainContentsFromServer(): Flow<List<DbMainContents2020>> {
        return flow {
            val code = LanguagePack.currentCodeForApi
            networkController
                .waitAndRun { fetchMainContents(code) }
                .isSuccessSuspend { emitMainContents(it, code) }
                .isErrorSuspend { onMainContentsError(it) }
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun loadNoticeFromDb(): Flow<List<DbNotice2020>> {
        return flow {
            emitCachedNotices()
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun loadNoticeFromServer(): Flow<List<DbNotice2020>> {
        return flow {
            val code = LanguagePack.currentCodeForApi
            networkController
                .waitAndRun { fetchUserNotices(this@HomeRepositoryImpl, code) }
                .isSuccessSuspend { emitNotices(code, it) }
                .isErrorSuspend { rethrowNoticeError(it) }
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun loadPopupEventFromDb(): Flow<List<DbPopupEvent>> {
        return flow {
            emitCachedPopups()
        }.flowOn(Dispatchers.IO)
    }

    // Carries the shown state of already known popups over to the fetched list.
    override suspend fun loadPopupEventFromServer(originalList: List<DbPopupEvent>): Flow<List<DbPopupEvent>> {
        // originalList is captured when the flow is created and handed unchanged, together with
        // the code and the fetched result, to the success handler.
        return flow {
            val code = LanguagePack.currentCodeForApi
            networkController
                .waitAndRun { fetchPopupEvents(this@HomeRepositoryImpl, code) }
                .isSuccessSuspend { emitPopupEvents(code, originalList, it) }
                .isErrorSuspend { rethrowPopupError(it) }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Views shorter than 3 seconds are not sent; otherwise one Unit is emitted after the log is
     * saved, and a failure reaches the collector.
     */
    override suspend fun sendMainContentsLog(
        mainContentsSeq: Int,
        startTime: Long,
        endTime: Long,
        clickCount: Int
    ): Flow<Unit> {
        // flowOn moves only the upstream log work onto IO.
        return sendMainContentsLogFlow(mainContentsSeq, startTime, endTime, clickCount).flowOn(Dispatchers.IO)
    }
}
