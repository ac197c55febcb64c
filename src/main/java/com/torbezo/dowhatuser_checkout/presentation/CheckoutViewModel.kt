/*
 * Exposes the checkout steps as cold flows and holds the point and mileage state for the screen.
 * Each flow method forwards its arguments to one use case when collected, then re-emits that use
 * case's values, or Unit in its place. Upstream work runs on Dispatchers.IO, and failures pass to
 * the collector unchanged. The mutable fields keep the user's point and mileage choices between
 * calls, and clearPointData resets part of them.
 */
package com.torbezo.dowhatuser_checkout.presentation

import androidx.lifecycle.ViewModel
import com.torbezo.mars.a13_checkout_core.api.CheckOutItemListResponse
import com.torbezo.mars.a13_checkout_core.usecase.UseCaseCheck30Second
import com.torbezo.mars.a13_checkout_core.usecase.UseCaseCheckBalanceOws
import com.torbezo.mars.a13_checkout_core.usecase.UseCaseCheckValid
import com.torbezo.mars.a13_checkout_core.usecase.UseCaseGetCheckoutItemList
import com.torbezo.mars.a13_checkout_core.usecase.UseCaseOwsPaymentCheckout
import com.torbezo.mars.a13_checkout_core.usecase.UseCaseTryCheckout
import com.torbezo.mars.a13_checkout_core.usecase.UseCaseTryCheckoutOws
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mars.nomad.com.dowhatuser_common.api.UserHLivePointResponse
import mars.nomad.com.dowhatuser_common.info.CachedUserInfo
import mars.nomad.com.dowhatuser_common.usecase.UseCaseGetUserPoint

class CheckoutViewModel(
    private val useCaseGetCheckoutItemList: UseCaseGetCheckoutItemList,
    private val useCaseCheckValid: UseCaseCheckValid,
    private val useCaseTryCheckout: UseCaseTryCheckout,
    val useCaseGetUserPoint: UseCaseGetUserPoint,
    val useCaseCheckBalanceOws: UseCaseCheckBalanceOws,
    val useCaseTryCheckoutOws: UseCaseTryCheckoutOws,
    val useCaseOwsPaymentCheckout: UseCaseOwsPaymentCheckout,
    val useCaseCheck30Second: UseCaseCheck30Second,
    val myInfo: CachedUserInfo
) : ViewModel() {

    //현재 마일리지를 사용하는지 체크가 가능함.
    var checkMilege: Boolean = false
    var mCheckoutPay = 0
    var userHLivePoint: UserHLivePointResponse? = null
    var userUsePoint = 0
    var mCheckoutTerm: String = ""
    /**
     * Builds a new flow on each call, so the use case runs only when the result is collected and
     * runs again for every collector.
     */
    fun getCheckoutItemList(): Flow<CheckOutItemListResponse> {
        return flow {
            useCaseGetCheckoutItemList.run()
                .catch {
                    // This catch only rethrows, so a use case failure ends this flow and reaches
                    // whoever collects it with the same exception.
                    throw it
                }
                .collect {
                    emit(it)
                }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Emits Unit once per item from the use case, so collectors learn only that the check produced
     * a value, not what the value was.
     */
    fun check30second(): Flow<Unit> {
        return flow {
            useCaseCheck30Second.run()
                .catch {
                    throw it
                }
                .collect {
                    emit(Unit)
                }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The Int from the use case is passed through as-is; this class does not interpret it.
     */
    fun checkValidCheckout(): Flow<Int> {
        return flow {
            useCaseCheckValid.run()
                .catch {
                    throw it
                }
                .collect {
                    emit(it)
                }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * resvId goes unchanged to the balance use case, and each Int it yields is re-emitted.
     */
    fun checkValidCheckoutOws(resvId: String): Flow<Int> {
        return flow {
            useCaseCheckBalanceOws.run(resvId)
                .catch {
                    throw it
                }
                .collect {
                    emit(it)
                }
        }.flowOn(Dispatchers.IO)
    }

    fun tryCheckoutOws(resvId: String): Flow<Unit> {
        return flow {
            useCaseTryCheckoutOws.run(resvId)
                .catch {
                    throw it
                }
                .collect {
                    emit(it)
                }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The charge is kept as a String and passed through as given, with no parsing or range check
     * in this class.
     */
    fun owsPaymentCheckout(resvId: String, charge: String): Flow<Unit> {
        return flow {
            useCaseOwsPaymentCheckout.run(
                resvId,
                charge
            )
                .catch {
                    throw it
                }
                .collect {
                    emit(Unit)
                }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The three strings go to the use case in the order received, so callers must keep poSeq,
     * useMilege and saveMilege in that order.
     */
    fun tryCheckout(poSeq: String, useMilege: String, saveMilege: String): Flow<Unit> {
        return flow {
            useCaseTryCheckout.run(poSeq, useMilege, saveMilege)
                .catch {
                    throw it
                }
                .collect {
                    emit(it)
                }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Resets the mileage flag, the used points and the cached point response, but leaves
     * mCheckoutPay and mCheckoutTerm as they were. Any exception is routed to ErrorController and
     * not rethrown.
     */
    fun clearPointData() {
        try {
            checkMilege = false
            userUsePoint = 0
            userHLivePoint = null
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

}
