/*
 * Submits an OWS check-in through IOwsCheckInRepository.owsCheckIn. param1 and param2 are the Int
 * companySeq and hotelSeq, and param3 is the OwsCheckInBody; all three are passed on in order
 * without checks.
 */
package com.torbezo.mars.express_checkin_core.usecase

import com.torbezo.mars.express_checkin_core.body.OwsCheckInBody
import com.torbezo.mars.express_checkin_core.repository.IOwsCheckInRepository
import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithThree
import kotlinx.coroutines.flow.Flow

class UseCaseOwsCheckIn(private val repository: IOwsCheckInRepository): BaseUseCaseFlowWithThree<Int, Int, OwsCheckInBody, Unit>() {
    override suspend fun run(param1: Int, param2: Int, param3: OwsCheckInBody): Flow<Unit> {
        return repository.owsCheckIn(param1, param2, param3)
    }
}
