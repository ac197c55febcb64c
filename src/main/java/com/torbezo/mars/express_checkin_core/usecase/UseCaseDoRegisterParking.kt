/*
 * Registers parking by forwarding a RegisterParkingBody unchanged to
 * IExpressCheckinRepository.doRegisterParking and returning its Flow of Unit; the class keeps only
 * the injected repository and no state between calls.
 */
package com.torbezo.mars.express_checkin_core.usecase

import com.torbezo.mars.express_checkin_core.body.RegisterParkingBody
import com.torbezo.mars.express_checkin_core.repository.IExpressCheckinRepository
import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithObject
import kotlinx.coroutines.flow.Flow

class UseCaseDoRegisterParking(private val repository: IExpressCheckinRepository): BaseUseCaseFlowWithObject<RegisterParkingBody, Unit>() {
    override suspend fun run(body: RegisterParkingBody): Flow<Unit> {
        return repository.doRegisterParking(body)
    }
}
