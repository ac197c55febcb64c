/*
 * Serves tour categories, tour items and a single tour's detail as flows that emit one value on
 * the IO dispatcher, either from the local cache or from the server. Server calls go through the
 * network controller's waitAndRun and pass the cached user's company sequence, auth code and
 * current API language code. On success, category and item results are stamped with that language
 * code, stored, then emitted. On error, the exception is rethrown into the collector.
 */
package mars.nomad.com.a6_tour_core.repository

import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.a13_checkout_core.repository.ResponseCallbacks
import com.torbezo.mars.nsdefaultprojectsettings.click.isErrorSuspend
import com.torbezo.mars.nsdefaultprojectsettings.click.isSuccessSuspend
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mars.nomad.com.a6_tour_core.api.TourApiModel
import mars.nomad.com.a6_tour_core.entity.Tour2020
import mars.nomad.com.a6_tour_core.entity.TourCategory
import mars.nomad.com.dowhatuser_common.http.UserApi
import mars.nomad.com.dowhatuser_common.http.UserNetworkController
import mars.nomad.com.dowhatuser_common.info.CachedUserInfo

class TourRepositoryImpl(private val mApi: UserApi,
                         private val userNetworkController: UserNetworkController,
                         private val myInfo: CachedUserInfo): ITourRepository {
    override suspend fun getTourCategoryFromDb(): Flow<List<TourCategory>> {
        return flow {
            // Seq values that are not numeric fall back to 0 before the cache lookup.
            var companySeq = myInfo.companySeq.toIntOrNull() ?: 0
            val hotelSeq= myInfo.hotelSeq.toIntOrNull() ?: 0
            val list = TourCategory.getCachedData(companySeq, hotelSeq)
            emit(list)
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun getTourCategoryFromSv(): Flow<List<TourCategory>> {
        return flow{
            val callback = userNetworkController.waitAndRun {
                ResponseCallbacks.wrapCallback(mApi.asToken(TourApiModel::class.java).getTouristCategory(companySeq = myInfo.companySeq,
                    authCode = myInfo.authCode, langType = LanguagePack.currentCodeForApi))
            }

            // All stored categories are wiped before saving, so afterwards the cache holds only
            // this response's list.
            callback.isSuccessSuspend {
                TourCategory.wipe()
                val list = it.tourCategoryList
                list.forEach {
                    // The language stamp records which language each cached row was fetched in.
                    it.langCode = LanguagePack.currentCodeForApi
                }
                TourCategory.saveAsList(list)
                emit(list)
            }.isErrorSuspend {
                // Rethrowing ends the flow with the exception and emits nothing, so the collector
                // must catch it.
                throw it
            }
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun getTourDetail(tourSeq: Int): Flow<Tour2020> {
        return flow {
            val callback = userNetworkController.waitAndRun {
                ResponseCallbacks.wrapCallback(mApi.asToken(TourApiModel::class.java).getTouristDetail(tour_seq = tourSeq.toString(),
                    companySeq = myInfo.companySeq, authCode = myInfo.authCode, langType = LanguagePack.currentCodeForApi))
            }
            callback.isSuccessSuspend {
                // A missing tourData becomes an empty Tour2020 rather than null, so a successful
                // call always emits one value.
                emit(it.tourData ?: Tour2020())
            }.isErrorSuspend {
                throw it
            }
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun getTourItemFromDb(categorytSeq: Int): Flow<List<Tour2020>> {
        return flow{
            val list = Tour2020.getCachedData(categorytSeq)
            // Logs the cached list through ErrorController before emitting it.
            ErrorController.showMessage("getTourCategoryFromDb : ${list}")
            emit(list)
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun getTourItemFromSv(categorytSeq: Int): Flow<List<Tour2020>> {
        return flow {
            val callback = userNetworkController.waitAndRun {
                ResponseCallbacks.wrapCallback(mApi.asToken(TourApiModel::class.java).getTourist(companySeq = myInfo.companySeq,
                    authCode = myInfo.authCode, langType = LanguagePack.currentCodeForApi, categorySeq = categorytSeq.toString()))
            }
            callback.isSuccessSuspend {
                // Items are saved one at a time and the cache is not cleared first, so items
                // stored by earlier fetches remain in the cache.
                it.tourList.forEach{
                    it.langCode = LanguagePack.currentCodeForApi
                    it.saveData()
                }
                emit(it.tourList)
            }.isErrorSuspend {
                throw it
            }
        }.flowOn(Dispatchers.IO)
    }

}
