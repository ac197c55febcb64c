/*
 * Declares the home screen's data sources as Flows, pairing each local-database read with a server
 * fetch; sending a main-contents log completes with a single Unit instead of data.
 */
package mars.nomad.com.a2_home_core.repository

import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a2_home_core.db.DbCongest
import mars.nomad.com.a2_home_core.db.DbMainContents2020
import mars.nomad.com.a2_home_core.db.DbNotice2020
import mars.nomad.com.a2_home_core.db.DbPopupEvent

interface IHomeRepository {
    suspend fun loadMainContentsFromDb(): Flow<List<DbMainContents2020>>
    suspend fun loadMainContentsFromServer(): Flow<List<DbMainContents2020>>
    suspend fun loadCongestFromDb(): Flow<List<DbCongest>>
    suspend fun loadCongestFromServer(): Flow<List<DbCongest>>
    suspend fun loadNoticeFromDb(): Flow<List<DbNotice2020>>
    suspend fun loadNoticeFromServer(): Flow<List<DbNotice2020>>
    suspend fun loadPopupEventFromDb(): Flow<List<DbPopupEvent>>
    /**
     * Unlike the other server loads, this one takes an already loaded list of popup events as
     * input.
     */
    suspend fun loadPopupEventFromServer(originalList: List<DbPopupEvent>): Flow<List<DbPopupEvent>>
    suspend fun sendMainContentsLog(
        mainContentsSeq: Int,
        startTime: Long,
        endTime: Long,
        clickCount: Int
    ): Flow<Unit>
}
