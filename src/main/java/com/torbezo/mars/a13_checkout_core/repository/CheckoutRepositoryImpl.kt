/*
 * Exposes checkout, validation, balance and payment requests as cold Kotlin flows, all built the
 * same way. Inside each flow builder, a request runs through userNetworkController.waitAndRun. Its
 * result is chained through isSuccessSuspend and then isErrorSuspend, whose lambdas run inside the
 * builder. Nothing is sent until a caller collects a flow, and each new collection runs the
 * request again. Every flow except owsPaymentCheckout moves its upstream work onto Dispatchers.IO.
 */
package com.torbezo.mars.a13_checkout_core.repository

import com.torbezo.mars.a13_checkout_core.api.CheckOutItemListResponse
import com.torbezo.mars.nsdefaultprojectsettings.click.isErrorSuspend
import com.torbezo.mars.nsdefaultprojectsettings.click.isSuccessSuspend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mars.nomad.com.a12_order_core.datamodel.OrderHistory
import mars.nomad.com.dowhatuser_common.http.UserApi
import mars.nomad.com.dowhatuser_common.http.UserNetworkController
import mars.nomad.com.dowhatuser_common.info.CachedUserInfo
import mars.nomad.com.global.UserLog

/**
 * mApi and myInfo are internal rather than private, so other code in the same module can reach
 * them. myInfo also supplies the values written to the payment logs.
 */
class CheckoutRepositoryImpl(
    internal val mApi: UserApi,
    private val userNetworkController: UserNetworkController,
    internal val myInfo: CachedUserInfo
) : ICheckoutRepository {

    /**
     * flowOn(Dispatchers.IO) changes only the context of this builder block and of operators
     * before it, so values still reach the collector on its own dispatcher.
     */
    override suspend fun getCheckoutItemList(): Flow<CheckOutItemListResponse> = flow {
        userNetworkController.waitAndRun {
            fetchCheckoutItemList()
        }.isSuccessSuspend {
            emitCheckoutItemList(it)
        }.isErrorSuspend {
            rethrowCheckoutItemListError(it)
        }
    }.flowOn(Dispatchers.IO)

    override suspend fun checkoutOrder(): Flow<List<OrderHistory>> = flow {
        userNetworkController.waitAndRun {
            fetchCheckoutOrder()
        }.isSuccessSuspend {
            emitCheckoutOrderList(it)
        }.isErrorSuspend {
            rethrowCheckoutOrderError(it)
        }
    }.flowOn(Dispatchers.IO)

    override suspend fun checkValidCheckout(): Flow<Int> = flow {
        // Logged before the request starts. If roomInfo is null, the bracket prints the text null
        // while roomNo prints an empty string, because only roomNo uses the elvis fallback.
        UserLog.log("HOTEL_PAY", "[PHASE1][${myInfo.roomInfo?.room_name}] requestcompanySeq : ${myInfo.companySeq},hotelSeq : ${myInfo.hotelSeq},authCode : ${myInfo.authCode},roomNo : ${myInfo.roomInfo?.room_name ?: ""}")
        userNetworkController.waitAndRun {
            checkoutValidateRequest()
        }.isSuccessSuspend {
            // The qualified this@CheckoutRepositoryImpl passes the repository itself, since an
            // unqualified this inside the flow builder resolves to an inner receiver instead.
            emitValidTotal(this@CheckoutRepositoryImpl, it)
        }.isErrorSuspend {
            logCheckValidCheckoutError(it)
        }
    }.flowOn(Dispatchers.IO)

    override suspend fun tryCheckout(poSeq: String, useMilege: String, saveMilege: String): Flow<Unit> = flow {
        // Uses the same log shape as PHASE1 plus the order and mileage arguments. It is written
        // before waitAndRun, so the attempt is logged whatever the request's outcome.
        UserLog.log("HOTEL_PAY", "[PHASE4][${myInfo.roomInfo?.room_name}] requestcompanySeq : ${myInfo.companySeq},hotelSeq : ${myInfo.hotelSeq},authCode : ${myInfo.authCode},roomNo : ${myInfo.roomInfo?.room_name ?: ""},poSeq : $poSeq,customerNo : ${myInfo.loginedCustNo},milege : $useMilege,saveMilege : $saveMilege")
        userNetworkController.waitAndRun {
            requestTryCheckout(this@CheckoutRepositoryImpl, poSeq, useMilege, saveMilege)
        }.isSuccessSuspend {
            emitTryCheckoutSuccess(this@CheckoutRepositoryImpl, this, it)
        }.isErrorSuspend {
            handleTryCheckoutFailure(this@CheckoutRepositoryImpl, it)
        }
    }.flowOn(Dispatchers.IO)

    override suspend fun check30Second(): Flow<Unit> = flow {
        userNetworkController.waitAndRun {
            check30SecondRequest()
        }.isSuccessSuspend {
            emitCheck30Second(it)
        }.isErrorSuspend {
            rethrowCheck30Second(it)
        }
    }.flowOn(Dispatchers.IO)

    override suspend fun checkBlanceOws(resvId: String): Flow<Int> = flow {
        userNetworkController.waitAndRun {
            checkBalanceOwsRequest(resvId)
        }.isSuccessSuspend {
            emitBalance(it)
        }.isErrorSuspend {
            rethrowBalanceOws(it)
        }
    }.flowOn(Dispatchers.IO)

    override suspend fun tryCheckoutOws(resvId: String): Flow<Unit> = flow {
        userNetworkController.waitAndRun {
            requestTryCheckoutOws(this@CheckoutRepositoryImpl, resvId)
        }.isSuccessSuspend {
            emitTryCheckoutOwsSuccess(this, it)
        }.isErrorSuspend {
            handleTryCheckoutOwsFailure(it)
        }
    }.flowOn(Dispatchers.IO)

    // Runs on the collector's dispatcher.
    override suspend fun owsPaymentCheckout(folioNo: String, amount: String): Flow<Unit> = flow {
        userNetworkController.waitAndRun {
            fetchOwsPaymentCheckout(folioNo, amount)
        }.isSuccessSuspend {
            emitOwsPaymentCheckoutSuccess(this, it)
        }.isErrorSuspend {
            handleOwsPaymentCheckoutFailure(it)
        }
    }

}
