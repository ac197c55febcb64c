/*
 * Wraps the repository's room search as a three-argument use case whose Flow yields lists of
 * rooms.
 */
package com.torbezo.mars.express_checkin_core.usecase

import com.torbezo.mars.express_checkin_core.entity.ows.OwsRoom
import com.torbezo.mars.express_checkin_core.repository.IOwsCheckInRepository
import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithThree
import kotlinx.coroutines.flow.Flow

class UseCaseOwsSearchRoom(private val repository: IOwsCheckInRepository) : BaseUseCaseFlowWithThree<Int, Int, String, List<OwsRoom>>() {
    override suspend fun run(param1: Int, param2: Int, param3: String): Flow<List<OwsRoom>> {
        // The arguments keep their order because the repository call takes them by position with
        // matching types.
        return repository.owsSearchRoom(param1, param2, param3)
    }
}
