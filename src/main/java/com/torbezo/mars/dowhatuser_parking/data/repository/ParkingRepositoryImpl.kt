/*
 * Wraps the parking API calls in cold flows: each call sends the cached user's company, hotel and
 * auth code through a token-authorized client, then ends in one emission or a thrown error.
 * Nothing is requested until a collector starts the flow, and each new collection sends a new
 * request.
 */
package com.torbezo.mars.dowhatuser_parking.data.repository

import com.torbezo.mars.a13_checkout_core.repository.wrapCallback
import com.torbezo.mars.dowhatuser_parking.data.api.ParkingApiModel
import com.torbezo.mars.dowhatuser_parking.data.entity.ParkingTempDataModel
import com.torbezo.mars.nsdefaultprojectsettings.click.isErrorSuspend
import com.torbezo.mars.nsdefaultprojectsettings.click.isSuccessSuspend
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import mars.nomad.com.dowhatuser_common.http.UserApi
import mars.nomad.com.dowhatuser_common.http.UserNetworkController
import mars.nomad.com.dowhatuser_common.info.CachedUserInfo

class ParkingRepositoryImpl(
    private val mApi : UserApi,
    private val userNetworkController: UserNetworkController,
    private val myInfo : CachedUserInfo
) : IParkingRepository {
    /**
     * Emits Unit once on success, so collectors see only completion or an error.
     */
    override suspend fun addCar(carNumber: String): Flow<Unit>  {
        return flow {
            userNetworkController
                .waitAndRun {
                    mApi.asToken(ParkingApiModel::class.java)
                        .addParking(myInfo.companySeq, myInfo.hotelSeq,myInfo.authCode , carNumber)
                        .wrapCallback()
                }
                .isSuccessSuspend {
                    emit(Unit)
                }
                .isErrorSuspend {
                   // Throwing inside the flow builder ends the flow and hands the error to the
                   // collector.
                   throw it
                }
        }
    }


    override suspend fun loadParkingList(): Flow<MutableList<ParkingTempDataModel>> {
        return flow {
            userNetworkController
                .waitAndRun {
                    mApi.asToken(ParkingApiModel::class.java)
                        .loadParking(myInfo.companySeq,myInfo.hotelSeq,myInfo.authCode)
                        .wrapCallback()

                }.isSuccessSuspend {
                    // The response body is not used; a single default entry is emitted instead.
                    emit(mutableListOf(ParkingTempDataModel()))
                }
                .isErrorSuspend {
                    // The failure is rethrown, so a collector gets the error instead of an empty
                    // list.
                    throw it
                }
        }
    }

}
