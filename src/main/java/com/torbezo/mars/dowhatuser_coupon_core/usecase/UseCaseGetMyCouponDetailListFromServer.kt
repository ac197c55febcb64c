/*
 * Single-argument use case that hands its String param to getMyCouponDetailList as companySeq and
 * returns that Flow of Coupon lists.
 */
package com.torbezo.mars.dowhatuser_coupon_core.usecase

import com.torbezo.mars.dowhatuser_coupon_core.repository.ICouponRepository
import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithObject
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.dowhatuser_common.db.Coupon

class UseCaseGetMyCouponDetailListFromServer(
    private val repository: ICouponRepository,
) : BaseUseCaseFlowWithObject<String, List<Coupon>>() {
    /**
     * param passes through unchecked, so an empty value reaches the repository as is.
     */
    override suspend fun run(param: String): Flow<List<Coupon>> {
        return repository.getMyCouponDetailList(param)
    }

}
