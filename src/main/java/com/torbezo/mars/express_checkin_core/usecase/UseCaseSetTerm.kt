/*
 * Passes three Strings to the repository's setTerms and returns its Flow of Unit unchanged.
 */
package com.torbezo.mars.express_checkin_core.usecase

import com.torbezo.mars.express_checkin_core.repository.IExpressCheckinRepository
import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithThree
import kotlinx.coroutines.flow.Flow

class UseCaseSetTerm(private val repository: IExpressCheckinRepository) : BaseUseCaseFlowWithThree<String, String, String, Unit>() {
    override suspend fun run(param1: String, param2: String, param3: String): Flow<Unit> {
        // Nothing is checked here, so empty Strings reach the repository as given.
        return repository.setTerms(param1, param2, param3)
    }
}
