/*
 * Declares the coupon operations that each use case in this package forwards to, one use case per
 * call; every call suspends and hands back a Flow.
 */
package com.torbezo.mars.dowhatuser_coupon_core.repository

import com.torbezo.mars.dowhatuser_coupon_core.api.response.CouponListResponse
import com.torbezo.mars.dowhatuser_coupon_core.entity.MyCoupon
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.dowhatuser_common.db.Coupon

interface ICouponRepository {

    suspend fun getCouponListFromDb(): Flow<List<Coupon>>

    suspend fun getCouponListFromSv(): Flow<List<Coupon>>

    suspend fun getCouponList(): Flow<CouponListResponse>

    suspend fun getMyCouponList(): Flow<List<MyCoupon>>

    /**
     * companySeq is a String here, while MyCoupon holds company_seq as an Int.
     */
    suspend fun getMyCouponDetailList(companySeq: String): Flow<List<Coupon>>

    /**
     * Emits Unit, so collectors only learn whether the call completed.
     */
    suspend fun useCoupon(customerCouponSeq: String, couponSeq: String): Flow<Unit>

}
