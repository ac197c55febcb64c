/*
 * Requests room type data for a reservation through IExpressCheckinRepository.getRoomTypeList and
 * returns its Flow of a SearchReservation and Int pair as is.
 */
package com.torbezo.mars.express_checkin_core.usecase

import com.torbezo.mars.express_checkin_core.datamodel.SearchReservation
import com.torbezo.mars.express_checkin_core.repository.IExpressCheckinRepository
import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithThree
import kotlinx.coroutines.flow.Flow

class UseCaseGetRoomTypeList(private val repository: IExpressCheckinRepository): BaseUseCaseFlowWithThree<String, String, String, Pair<SearchReservation, Int>>() {
    /**
     * param1, param2 and param3 become companySeq, hotelSeq and reservationSeq, in that order.
     */
    override suspend fun run(param1: String, param2: String, param3: String): Flow<Pair<SearchReservation, Int>> {
        return repository.getRoomTypeList(param1, param2, param3)
    }
}
