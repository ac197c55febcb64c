/*
 * Wraps score registration as a use case that takes a String payload and emits Unit.
 */
package com.torbezo.mars.a14_evaluate_core.usecase

import com.torbezo.mars.a14_evaluate_core.repository.IEvaluateRepository
import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithObject
import kotlinx.coroutines.flow.Flow

class UseCaseRegisterHotelScore(private val repository: IEvaluateRepository): BaseUseCaseFlowWithObject<String, Unit>() {
    /**
     * Hands the payload unchanged to the repository and returns its Flow as is.
     */
    override suspend fun run(payload: String): Flow<Unit> = repository.registerHotelScore(payload)
}
