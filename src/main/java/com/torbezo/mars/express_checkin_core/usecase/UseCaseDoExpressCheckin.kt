/*
 * Runs the express check-in by handing the ExpressCheckInBody to
 * IExpressCheckinRepository.doExpressCheckin. The returned Flow of Unit carries no data, so
 * callers learn only that the call completed.
 */
package com.torbezo.mars.express_checkin_core.usecase

import com.torbezo.mars.express_checkin_core.body.ExpressCheckInBody
import com.torbezo.mars.express_checkin_core.repository.IExpressCheckinRepository
import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithObject
import kotlinx.coroutines.flow.Flow

class UseCaseDoExpressCheckin(private val repository: IExpressCheckinRepository): BaseUseCaseFlowWithObject<ExpressCheckInBody, Unit>() {
    override suspend fun run(body: ExpressCheckInBody): Flow<Unit> {
        return repository.doExpressCheckin(body)
    }
}
