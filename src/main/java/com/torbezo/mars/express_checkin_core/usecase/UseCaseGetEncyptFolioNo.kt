/*
 * Delegates to IExpressCheckinRepository.getEncyptFolioNo and returns its Flow of String
 * unchanged.
 */
package com.torbezo.mars.express_checkin_core.usecase

import com.torbezo.mars.express_checkin_core.repository.IExpressCheckinRepository
import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithThree
import kotlinx.coroutines.flow.Flow

class UseCaseGetEncyptFolioNo(private val repository: IExpressCheckinRepository): BaseUseCaseFlowWithThree<String, String, String, String>() {
    /**
     * Order matters here: param1 is folioNo, param2 is key and param3 is iv. All three are String,
     * so a mix-up still compiles.
     */
    override suspend fun run(param1: String, param2: String, param3: String): Flow<String> {
        return repository.getEncyptFolioNo(param1, param2, param3)
    }
}
