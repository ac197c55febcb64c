/*
 * Adds loading of the user's own coupons to CouponViewModel. getMyCouponDetailList writes into the
 * inherited _mCouponList, getMyCouponList fills this class's mMyCouponList, and clearCouponList
 * empties the inherited list. Both getters are cold flows run on Dispatchers.IO, so nothing is
 * fetched until a caller collects them. Each emits Unit once per list the use case delivers, which
 * tells the collector that the state was just updated.
 */
package com.torbezo.mars.dowhatuser_coupon.p1_user.presentation

import androidx.lifecycle.viewModelScope
import com.torbezo.dowhatuser_roomservice.p0_main.presentation.StateFlowFactory
import com.torbezo.mars.dowhatuser_coupon.p0_room.presentation.CouponViewModel
import com.torbezo.mars.dowhatuser_coupon_core.entity.MyCoupon
import com.torbezo.mars.dowhatuser_coupon_core.usecase.UseCaseGetCouponListFromServer
import com.torbezo.mars.dowhatuser_coupon_core.usecase.UseCaseGetMyCouponDetailListFromServer
import com.torbezo.mars.dowhatuser_coupon_core.usecase.UseCaseGetMyCouponListFromServer
import com.torbezo.mars.dowhatuser_coupon_core.usecase.UseCaseUseCoupon
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import mars.nomad.com.dowhatuser_common.info.CachedUserInfo

class MyCouponViewModel(
    private val useCaseGetUserCouponListFromServer: UseCaseGetMyCouponListFromServer,
    private val useCaseGetUserCouponDetailListFromServer: UseCaseGetMyCouponDetailListFromServer,
    useCaseGetCouponListFromServer: UseCaseGetCouponListFromServer,
    useCaseUseCoupon: UseCaseUseCoupon,
    myInfo: CachedUserInfo,
) : CouponViewModel(
    useCaseGetCouponListFromServer,
    useCaseUseCoupon,
    myInfo
) {
    /**
     * Runs in viewModelScope on IO, and the returned Job lets callers wait for or cancel the
     * reset; any exception goes to ErrorController instead of propagating.
     */
    fun clearCouponList(): Job =
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _mCouponList.emit(arrayListOf())
            } catch (e: Exception) {
                ErrorController.showError(e)
            }
        }

    fun getMyCouponDetailList(
        companySeq: String
    ): Flow<Unit> = flow {
        useCaseGetUserCouponDetailListFromServer.run(companySeq)
            .catch {
                // Rethrowing sends use-case failures to whoever collects the returned flow rather
                // than swallowing them.
                throw it
            }
            .collect {
                // Replaces the inherited list with a fresh copy, so observers of the parent's list
                // see the detail results.
                _mCouponList.value = it.toMutableList()
                emit(Unit)
            }
    }.flowOn(Dispatchers.IO)

    /**
     * Kept apart from the inherited coupon list; only getMyCouponList writes it.
     */
    private val _mMyCouponList: MutableStateFlow<List<MyCoupon>> = StateFlowFactory.createListStateFlow()
    val mMyCouponList: StateFlow<List<MyCoupon>> = _mMyCouponList

    fun getMyCouponList(): Flow<Unit> = flow {
        useCaseGetUserCouponListFromServer.run()
            .catch { err ->
                throw err
            }
            .collect {
                _mMyCouponList.value = it.toMutableList()
                emit(Unit)
            }
    }.flowOn(Dispatchers.IO)
}
