/*
 * Searches rooms by sending a SearchRoomBody to
 * IExpressCheckinRepository.getExpressCheckinRoomList. The Flow emits the whole List of
 * ExpressCheckinRoom at once, which may be empty, and the list is returned without filtering or
 * sorting.
 */
package com.torbezo.mars.express_checkin_core.usecase

import com.torbezo.mars.express_checkin_core.body.SearchRoomBody
import com.torbezo.mars.express_checkin_core.entity.ExpressCheckinRoom
import com.torbezo.mars.express_checkin_core.repository.IExpressCheckinRepository
import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithObject
import kotlinx.coroutines.flow.Flow

class UseCaseGetExpressCheckinRoomList(private val repository: IExpressCheckinRepository): BaseUseCaseFlowWithObject<SearchRoomBody, List<ExpressCheckinRoom>>() {
    override suspend fun run(body: SearchRoomBody): Flow<List<ExpressCheckinRoom>> {
        return repository.getExpressCheckinRoomList(body)
    }
}
