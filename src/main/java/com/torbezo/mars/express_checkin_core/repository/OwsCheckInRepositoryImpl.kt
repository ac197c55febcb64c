/*
 * Turns each remote check-in, payment and lookup request into a cold Flow that makes one call
 * through the OwsCheckInApi returned by mApi.asToken. Each method runs its request inside
 * networkController.waitAndRun and wraps the response with ResponseCallbacks.toBaseCallback. It
 * then emits once from the isSuccessSuspend branch, or rethrows the received error from
 * isErrorSuspend, so failures reach collectors as flow exceptions. Nothing is sent until a
 * collector starts the flow, and the class keeps no state besides its two injected collaborators.
 */
package com.torbezo.mars.express_checkin_core.repository

import com.torbezo.mars.a13_checkout_core.repository.ResponseCallbacks
import com.torbezo.mars.express_checkin_core.api.OwsCheckInApi
import com.torbezo.mars.express_checkin_core.body.OwsCheckInBody
import com.torbezo.mars.express_checkin_core.entity.ows.OwsCheckIn
import com.torbezo.mars.express_checkin_core.entity.ows.OwsRoom
import com.torbezo.mars.nsdefaultprojectsettings.click.isErrorSuspend
import com.torbezo.mars.nsdefaultprojectsettings.click.isSuccessSuspend
import com.torbezo.mars.nsdefaultprojectsettings.util.NsDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mars.nomad.com.dowhatuser_common.http.UserApi
import mars.nomad.com.dowhatuser_common.http.UserNetworkController

class OwsCheckInRepositoryImpl(
    private val mApi: UserApi,
    private val networkController: UserNetworkController
): IOwsCheckInRepository {

    /**
     * Body fields are passed one by one in the order the API method expects, so a new field in
     * OwsCheckInBody needs a matching argument here.
     */
    override suspend fun owsCheckIn(companySeq: Int, hotelSeq: Int, body: OwsCheckInBody): Flow<Unit> {
        return flow {
            networkController.waitAndRun {
                ResponseCallbacks.toBaseCallback(
                    mApi.asToken(OwsCheckInApi::class.java).owsCheckIn(
                        companySeq,
                        hotelSeq,
                        body.resvId,
                        body.roomNumer,
                        body.cardType,
                        body.cardHolderName,
                        body.cardNumber,
                        body.cardYear,
                        body.cardMonth,
                        body.cardDay
                    )
                )
            }.isSuccessSuspend {
                // Emitting Unit only signals success; the response payload is dropped.
                emit(Unit)
            }.isErrorSuspend {
                // Throwing here ends the flow with that error, so collectors need a catch operator
                // or try block.
                throw it
            }
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun owsPaymentCharge(companySeq: Int, hotelSeq: Int, folioNo: String, amount: String): Flow<Unit> {
        // No flowOn is applied here or in owsPaymentDeposit, so the request runs in the
        // collector's coroutine context rather than on Dispatchers.IO.
        return flow {
            networkController.waitAndRun {
                // The last argument is always the fixed string "Accommodation"; only folioNo and
                // amount vary per call.
                ResponseCallbacks.toBaseCallback(
                    mApi.asToken(OwsCheckInApi::class.java).owsPaymentCharge(companySeq, hotelSeq, folioNo, amount, "Accommodation")
                )
            }.isSuccessSuspend {
                emit(Unit)
            }.isErrorSuspend {
                throw it
            }
        }
    }

    override suspend fun owsPaymentDeposit(companySeq: Int, hotelSeq: Int, folioNo: String, deposit: String): Flow<Unit> {
        return flow {
            networkController.waitAndRun {
                ResponseCallbacks.toBaseCallback(
                    mApi.asToken(OwsCheckInApi::class.java).owsPaymentDeposit(companySeq, hotelSeq, folioNo, deposit)
                )
            }.isSuccessSuspend {
                emit(Unit)
            }.isErrorSuspend {
                throw it
            }
        }
    }

    override suspend fun owsSearchReservation(companySeq: Int, hotelSeq: Int, resvId: String, customerName: String, phoneNumber: String): Flow<OwsCheckIn> {
        return flow {
            // The same formatted current date fills both date arguments of the search.
            val today = NsDate.dateFormatDefault3.format(NsDate.now)
            networkController.waitAndRun {
                ResponseCallbacks.toBaseCallback(
                    mApi.asToken(OwsCheckInApi::class.java).owsSearchReservation(companySeq, hotelSeq, resvId, customerName, phoneNumber, today, today)
                )
            }.isSuccessSuspend {
                // A successful response with null data still emits, as a default-constructed
                // OwsCheckIn instead of an error.
                emit(it.data ?: OwsCheckIn())
            }.isErrorSuspend {
                throw it
            }
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun owsSearchRoom(companySeq: Int, hotelSeq: Int, roomType: String): Flow<List<OwsRoom>> {
        return flow<List<OwsRoom>> {
            val today = NsDate.dateFormatDefault3.format(NsDate.now)
            networkController.waitAndRun {
                ResponseCallbacks.toBaseCallback(
                    mApi.asToken(OwsCheckInApi::class.java).owsSearchRoom(companySeq, hotelSeq, roomType, today, today)
                )
            }.isSuccessSuspend {
                // Both null data and a null roomArray become an empty list, so collectors always
                // receive a non-null list on success.
                emit(it.data?.roomArray ?: arrayListOf())
            }.isErrorSuspend {
                throw it
            }
        }.flowOn(Dispatchers.IO)
    }
}
