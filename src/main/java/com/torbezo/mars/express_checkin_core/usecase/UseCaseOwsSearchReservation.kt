/*
 * Exposes the repository's reservation search as a use case that takes two Int and three String
 * arguments and passes them through unchanged.
 */
package com.torbezo.mars.express_checkin_core.usecase

import com.torbezo.mars.express_checkin_core.entity.ows.OwsCheckIn
import com.torbezo.mars.express_checkin_core.repository.IOwsCheckInRepository
import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithFive
import kotlinx.coroutines.flow.Flow

class UseCaseOwsSearchReservation(private val repository: IOwsCheckInRepository) : BaseUseCaseFlowWithFive<Int, Int, String, String, String, OwsCheckIn>() {
    override suspend fun run(
        param1: Int,
        param2: Int,
        param3: String,
        param4: String,
        param5: String
    ): Flow<OwsCheckIn> {
        // The Flow is returned uncollected, so collecting it and handling any error it emits is
        // left to the caller.
        return repository.owsSearchReservation(param1, param2, param3, param4, param5)
    }

}
