/*
 * Parameterless use case that returns getCouponListFromDb's Flow of Coupon lists as is; it is the
 * Db-side counterpart of UseCaseGetCouponListFromServer.
 */
package com.torbezo.mars.dowhatuser_coupon_core.usecase

import com.torbezo.mars.dowhatuser_coupon_core.repository.ICouponRepository
import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlow
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.dowhatuser_common.db.Coupon

class UseCaseGetCouponListFromDb(
    private val repository: ICouponRepository,
) : BaseUseCaseFlow<List<Coupon>>() {
    override suspend fun run(): Flow<List<Coupon>> {
        return repository.getCouponListFromDb()
    }

}
