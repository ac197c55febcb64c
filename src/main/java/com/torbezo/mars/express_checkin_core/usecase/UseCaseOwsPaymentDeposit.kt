/*
 * Posts a deposit to a folio via IOwsCheckInRepository.owsPaymentDeposit, where param1 to param4
 * map to companySeq, hotelSeq, folioNo and deposit. Swapping the two String values would still
 * compile.
 */
package com.torbezo.mars.express_checkin_core.usecase

import com.torbezo.mars.express_checkin_core.repository.IOwsCheckInRepository
import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithFour
import kotlinx.coroutines.flow.Flow

class UseCaseOwsPaymentDeposit(private val repository: IOwsCheckInRepository): BaseUseCaseFlowWithFour<Int, Int, String, String, Unit>() {
    override suspend fun run(param1: Int, param2: Int, param3: String, param4: String): Flow<Unit> {
        return repository.owsPaymentDeposit(param1, param2, param3, param4)
    }
}
