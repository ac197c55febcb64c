/*
 * Forwards a DoWhatCheckInBody unchanged to IExpressCheckinRepository.applyDowhatCheckIn and
 * returns its Flow of String as is; the class holds no state beyond the injected repository and
 * adds no mapping or error handling.
 */
package com.torbezo.mars.express_checkin_core.usecase

import com.torbezo.mars.express_checkin_core.body.DoWhatCheckInBody
import com.torbezo.mars.express_checkin_core.repository.IExpressCheckinRepository
import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithObject
import kotlinx.coroutines.flow.Flow

class UseCaseApplyDowhatCheckIn(private val repository: IExpressCheckinRepository): BaseUseCaseFlowWithObject<DoWhatCheckInBody, String>() {
    override suspend fun run(body: DoWhatCheckInBody): Flow<String> {
        return repository.applyDowhatCheckIn(body)
    }
}
