/*
 * Forwards two Strings to useCoupon and returns its Flow<Unit>.
 */
package com.torbezo.mars.dowhatuser_coupon_core.usecase

import com.torbezo.mars.dowhatuser_coupon_core.repository.ICouponRepository
import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithTwo
import kotlinx.coroutines.flow.Flow

class UseCaseUseCoupon(
    private val repository: ICouponRepository,
) : BaseUseCaseFlowWithTwo<String, String, Unit>() {
    /**
     * Order matters: param1 is customerCouponSeq and param2 is couponSeq, and because both are
     * Strings, swapping them still compiles.
     */
    override suspend fun run(
        param1: String,
        param2: String,
    ): Flow<Unit> {
        return repository.useCoupon(param1, param2)
    }

}
