/*
 * Reads and refreshes traffic records for the cached company and the active language.
 * getTrafficFromDb queries the LitePal store by company_seq and language code. saveTrafficFromSv
 * requests vehicles with company, auth code and language, then upserts each returned record tagged
 * with that same language, so the read query's language filter can match it. Both return cold
 * flows whose bodies run on Dispatchers.IO only when collected.
 */
package mars.nomad.com.a8_vehicle_core.repository

import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.a13_checkout_core.repository.ResponseCallbacks
import com.torbezo.mars.nsdefaultprojectsettings.click.isErrorSuspend
import com.torbezo.mars.nsdefaultprojectsettings.click.isSuccessSuspend
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mars.nomad.com.a8_vehicle_core.api.UserVehicleResponse
import mars.nomad.com.a8_vehicle_core.api.VehicleApiModel
import mars.nomad.com.a8_vehicle_core.entity.Traffic2020
import mars.nomad.com.dowhatuser_common.http.UserApi
import mars.nomad.com.dowhatuser_common.http.UserNetworkController
import mars.nomad.com.dowhatuser_common.info.CachedUserInfo
import org.litepal.crud.DataSupport

class VehicleRepositoryImpl(
    private val mApi: UserApi,
    private val userNetworkController: UserNetworkController,
    private val myInfo: CachedUserInfo
) : IVehicleRepository {
    override suspend fun getTrafficFromDb(): Flow<List<Traffic2020>> {
        return flow {
            // toString() turns a null roomInfo into the text "null", which is then used as the
            // filter value; the ?: fallback keeps a null find result from reaching emit.
            val trafficList = DataSupport.where("company_seq = ? and langCode = ?", myInfo.roomInfo?.company_seq.toString(), LanguagePack.currentCodeForApi).find(
                Traffic2020::class.java) ?: arrayListOf()

            ErrorController.showMessage("20220310 - getTrafficFromDb : ${trafficList}")
            emit(trafficList)
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun saveTrafficFromSv(): Flow<UserVehicleResponse> {
        return flow {
            userNetworkController.waitAndRun{
                val creator = mApi.asToken(VehicleApiModel::class.java)
                return@waitAndRun ResponseCallbacks.wrapCallback(
                        creator.getVehicle(
                                myInfo.roomInfo?.company_seq.toString(),
                                myInfo.checkInInfo?.authCode.toString(),
                                LanguagePack.currentCodeForApi
                        )
                )
            }.isSuccessSuspend {
                // Each record is saved one by one before anything is emitted, so collectors
                // receive the response only after all rows are stored.
                for (traffic in it.trafficList) {
                    traffic.langCode = LanguagePack.currentCodeForApi
                    // saveOrUpdate keys on traffic_seq plus language: refetching overwrites the
                    // same row, while one record in two languages stays as two rows.
                    traffic.saveOrUpdate("traffic_seq = ? and langCode = ?",traffic.traffic_seq.toString(),LanguagePack.currentCodeForApi)
                }
                emit(it)
            }.isErrorSuspend {
                // Rethrowing ends the flow with the error, so the collector must catch it.
                throw(it)
            }
        }.flowOn(Dispatchers.IO)
    }

}
