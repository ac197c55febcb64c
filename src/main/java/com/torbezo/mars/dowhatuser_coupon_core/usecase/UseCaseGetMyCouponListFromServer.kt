/*
 * Parameterless use case that returns getMyCouponList's Flow of MyCoupon rows unchanged; a row's
 * Int company_seq needs converting to a String before the detail use case accepts it.
 */
package com.torbezo.mars.dowhatuser_coupon_core.usecase

import com.torbezo.mars.dowhatuser_coupon_core.entity.MyCoupon
import com.torbezo.mars.dowhatuser_coupon_core.repository.ICouponRepository
import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlow
import kotlinx.coroutines.flow.Flow

class UseCaseGetMyCouponListFromServer(
    private val repository: ICouponRepository,
) : BaseUseCaseFlow<List<MyCoupon>>() {
    override suspend fun run(): Flow<List<MyCoupon>> {
        return repository.getMyCouponList()
    }

}
