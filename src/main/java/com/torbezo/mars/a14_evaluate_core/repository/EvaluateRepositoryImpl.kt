/*
 * Implements the evaluation repository. Each method returns a cold Flow that runs its request only
 * when collected, on the IO dispatcher, inside userNetworkController.waitAndRun. The request
 * carries the cached company sequence, check-in auth code and current language code. A success is
 * emitted and an error is rethrown to the collector.
 */
package com.torbezo.mars.a14_evaluate_core.repository

import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.a13_checkout_core.repository.wrapCallback
import com.torbezo.mars.a14_evaluate_core.api.EvaluateApiModel
import com.torbezo.mars.a14_evaluate_core.api.HotelScoreListResponse
import com.torbezo.mars.nsdefaultprojectsettings.click.isErrorSuspend
import com.torbezo.mars.nsdefaultprojectsettings.click.isSuccessSuspend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mars.nomad.com.dowhatuser_common.db.DbUserCheckInInfo
import mars.nomad.com.dowhatuser_common.http.UserApi
import mars.nomad.com.dowhatuser_common.http.UserNetworkController
import mars.nomad.com.dowhatuser_common.info.CachedUserInfo

class EvaluateRepositoryImpl(
    private val mApi: UserApi,
    private val userNetworkController: UserNetworkController,
    private val myInfo: CachedUserInfo
) : IEvaluateRepository {

    override suspend fun getHotelScoreList(): Flow<HotelScoreListResponse> = flow {
        userNetworkController.waitAndRun {
            mApi.asToken(EvaluateApiModel::class.java)
                .getHotelScoreList(
                    myInfo.roomInfo?.company_seq.toString(),
                    myInfo.checkInInfo?.authCode.toString(),
                    LanguagePack.currentCodeForApi
                )
                .wrapCallback()
                .isSuccessSuspend {
                    emit(it)
                }
                .isErrorSuspend {
                    // Rethrowing inside the flow builder ends collection with this error, so
                    // callers handle it with catch or try around collect.
                    throw it
                }
        }
    }.flowOn(Dispatchers.IO)

    override suspend fun registerHotelScore(payload: String): Flow<Unit> = flow {
        userNetworkController.waitAndRun {
            mApi.asToken(EvaluateApiModel::class.java)
                .registerHotelScore(
                    myInfo.roomInfo?.company_seq.toString(),
                    myInfo.checkInInfo?.authCode.toString(),
                    payload,
                    LanguagePack.currentCodeForApi
                )
                .wrapCallback()
                .isSuccessSuspend {
                    // This call finishes before Unit is emitted, so a collector that receives Unit
                    // runs after registerEvaluate has completed.
                    DbUserCheckInInfo.registerEvaluate()
                    emit(Unit)
                }
                .isErrorSuspend {
                    throw it
                }
        }
    }.flowOn(Dispatchers.IO)

}
