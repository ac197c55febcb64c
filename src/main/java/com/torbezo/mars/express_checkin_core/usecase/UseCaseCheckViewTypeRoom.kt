/*
 * Fetches the room view items for a reservation by delegating to
 * IExpressCheckinRepository.checkViewTypeRoom, with no extra logic.
 */
package com.torbezo.mars.express_checkin_core.usecase

import com.torbezo.mars.express_checkin_core.entity.ReservationInfo
import com.torbezo.mars.express_checkin_core.entity.RoomViewItem
import com.torbezo.mars.express_checkin_core.repository.IExpressCheckinRepository
import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithThree
import kotlinx.coroutines.flow.Flow

class UseCaseCheckViewTypeRoom(private val repository: IExpressCheckinRepository): BaseUseCaseFlowWithThree<String, String, ReservationInfo, List<RoomViewItem>>() {
    override suspend fun run(param1: String, param2: String, param3: ReservationInfo): Flow<List<RoomViewItem>> {
        // Arguments are passed on by position: param1 becomes companySeq and param2 becomes
        // hotelSeq. Both are String, so a swapped pair still compiles.
        return repository.checkViewTypeRoom(param1, param2, param3)
    }
}
