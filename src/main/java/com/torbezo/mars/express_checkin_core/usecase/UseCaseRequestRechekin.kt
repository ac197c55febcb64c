/*
 * Forwards four Strings to the express check-in repository's requestRecheckin and returns its Flow
 * of Unit.
 */
package com.torbezo.mars.express_checkin_core.usecase

import com.torbezo.mars.express_checkin_core.repository.IExpressCheckinRepository
import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithFour
import kotlinx.coroutines.flow.Flow

class UseCaseRequestRechekin(private val repository: IExpressCheckinRepository) : BaseUseCaseFlowWithFour<String, String, String, String, Unit>() {
    override suspend fun run(
        param1: String,
        param2: String,
        param3: String,
        param4: String
    ): Flow<Unit> {
        // All four arguments are Strings passed by position, so the compiler won't catch two that
        // are swapped at a call site.
        return repository.requestRecheckin(param1, param2, param3, param4)
    }
}
