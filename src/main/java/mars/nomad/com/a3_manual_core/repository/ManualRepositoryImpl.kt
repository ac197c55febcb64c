/*
 * Delivers manual categories, manual items and item details to callers as cold flows that run on
 * the IO dispatcher. The Db methods read cached rows, filtered by the room's company and hotel or
 * by category, and sort them by order_num. The Sv methods fetch from the server through
 * UserNetworkController.waitAndRun, tag each result with the current API language code, store it,
 * and emit the sorted list. Server errors are rethrown inside the flow, so collectors receive them
 * as exceptions.
 */
package mars.nomad.com.a3_manual_core.repository

import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.a13_checkout_core.repository.ResponseCallbacks
import com.torbezo.mars.nsdefaultprojectsettings.click.isErrorSuspend
import com.torbezo.mars.nsdefaultprojectsettings.click.isSuccessSuspend
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mars.nomad.com.a3_manual_core.api.ManualApiModel
import mars.nomad.com.a3_manual_core.entity.Manual2020
import mars.nomad.com.a3_manual_core.entity.ManualCategory2020
import mars.nomad.com.a3_manual_core.entity.ManualDetail2020
import mars.nomad.com.dowhatuser_common.http.UserApi
import mars.nomad.com.dowhatuser_common.http.UserNetworkController
import mars.nomad.com.dowhatuser_common.info.CachedUserInfo

class ManualRepositoryImpl constructor(
    private val mApi: UserApi,
    private val userNetworkController: UserNetworkController,
    private val myInfo: CachedUserInfo
) : IManualRepository {

    override suspend fun getManualCategoryFromDb(): Flow<List<ManualCategory2020>> = flow {

        // When roomInfo is null, both keys fall back to 0, so the cache lookup still runs instead
        // of failing on a null.
        val categories = ManualCategory2020.getCachedData(
            myInfo.roomInfo?.company_seq ?: 0,
            myInfo.roomInfo?.hotel_seq ?: 0
        ).sortedBy { it.order_num }

        ErrorController.showMessage("20220310 - getManualCategoryFromDb : $categories")

        // The flow emits once and completes. Because the flow is cold, each new collector runs the
        // cache query again.
        emit(categories.toMutableList())
    }.flowOn(Dispatchers.IO)

    override suspend fun getManualItemFromDb(category: Int): Flow<List<Manual2020>> = flow {

        val manuals = Manual2020.getCachedData(category).sortedBy { it.order_num }

        ErrorController.showMessage("20220310 - getManualItemFromDb : $manuals")

        emit(manuals.toMutableList())
    }.flowOn(Dispatchers.IO)

    override suspend fun saveManualCategoryFromSv(): Flow<List<ManualCategory2020>> = flow {

        // Read once so the DB save below uses the same code the request was made with; the request
        // and the per-item tags call currentCodeForApi again.
        val langCode = LanguagePack.currentCodeForApi

        userNetworkController.waitAndRun {
            // Any?.toString() never returns null, so a missing roomInfo or checkInInfo is sent to
            // the server as the text null rather than failing here.
            ResponseCallbacks.toBaseCallback(
                mApi.asToken(ManualApiModel::class.java)
                    .getManualCategory(
                        myInfo.roomInfo?.company_seq.toString(),
                        myInfo.checkInInfo?.authCode.toString(),
                    LanguagePack.currentCodeForApi
                    )
            )
        }.isSuccessSuspend {
            // The language code is written onto every category before saving, so saveByLangCode
            // stores rows tagged with that language.
            it.manualCategoryList.forEach { category2020 ->
                category2020.langCode = LanguagePack.currentCodeForApi
            }
            // Sorting comes after tagging, so the database save and the emitted value receive the
            // same ordered list.
            val categories = it.manualCategoryList.sortedBy { it.order_num }

            //DB 갱신
            ManualCategory2020.saveByLangCode(
                langCode,
                categories
            )

            emit(categories.toMutableList())
        }.isErrorSuspend {
            // Rethrowing inside the flow builder ends the flow before anything is emitted or
            // saved, and the exception reaches the collector.
            throw it
        }

    }.flowOn(Dispatchers.IO)

    override suspend fun getManualDetail(itemSeq: Int): Flow<ManualDetail2020> = flow {

        userNetworkController.waitAndRun {
            ResponseCallbacks.toBaseCallback(
                mApi.asToken(ManualApiModel::class.java)
                    .getManualDetail(
                        itemSeq.toString(),
                        myInfo.roomInfo?.company_seq.toString(),
                        myInfo.checkInInfo?.authCode.toString(),
                        LanguagePack.currentCodeForApi
                    )
            )
        }.isSuccessSuspend {
            // A response without manualData still emits an empty ManualDetail2020, so the
            // collector always gets exactly one value on success.
            val detail = it.manualData ?: ManualDetail2020()

            emit(detail)
        }.isErrorSuspend {
            throw it
        }

    }.flowOn(Dispatchers.IO)

    override suspend fun saveManualItemFromSv(category: Int): Flow<List<Manual2020>> = flow {

        userNetworkController.waitAndRun {
            ResponseCallbacks.toBaseCallback(
                mApi.asToken(ManualApiModel::class.java)
                    .getManualItemList(
                        myInfo.roomInfo?.company_seq.toString(),
                        myInfo.checkInInfo?.authCode.toString(),
                        LanguagePack.currentCodeForApi,
                        category
                    )
            )

        }.isSuccessSuspend {

            // Items are saved one by one in server order, unlike categories, which are saved as
            // one batch. Sorting happens only afterwards, for the emitted list.
            it.manualList.forEach { manual ->
                manual.langCode = LanguagePack.currentCodeForApi
                manual.saveData()
            }
            val manualsSorted = it.manualList.sortedBy { it.order_num }

            emit(manualsSorted.toMutableList())
        }.isErrorSuspend {
            throw it
        }

    }.flowOn(Dispatchers.IO)

}
