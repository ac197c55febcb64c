/*
 * Adapts getCouponList to the parameterless BaseUseCaseFlow shape, returning the repository's Flow
 * of CouponListResponse unchanged, with no mapping, filtering or caching in between.
 */
package com.torbezo.mars.dowhatuser_coupon_core.usecase

import com.torbezo.mars.dowhatuser_coupon_core.api.response.CouponListResponse
import com.torbezo.mars.dowhatuser_coupon_core.repository.ICouponRepository
import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlow
import kotlinx.coroutines.flow.Flow

class UseCaseGetCouponList(
    private val repository: ICouponRepository,
) : BaseUseCaseFlow<CouponListResponse>() {
    override suspend fun run(): Flow<CouponListResponse> {
        return repository.getCouponList()
    }

}
