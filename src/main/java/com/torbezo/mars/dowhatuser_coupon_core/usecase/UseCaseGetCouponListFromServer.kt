/*
 * Parameterless use case that forwards to getCouponListFromSv and returns its Flow of Coupon lists
 * untouched; it shares the Coupon type with UseCaseGetCouponListFromDb.
 */
package com.torbezo.mars.dowhatuser_coupon_core.usecase

import com.torbezo.mars.dowhatuser_coupon_core.repository.ICouponRepository
import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlow
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.dowhatuser_common.db.Coupon

class UseCaseGetCouponListFromServer(
    private val repository: ICouponRepository,
) : BaseUseCaseFlow<List<Coupon>>() {
    override suspend fun run(): Flow<List<Coupon>> {
        return repository.getCouponListFromSv()
    }

}
