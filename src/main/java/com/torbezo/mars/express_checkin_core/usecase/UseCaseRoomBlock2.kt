/*
 * Sends a BlockRoomBody to the repository's doBlockRoom2 and returns its Flow of
 * ExpressCheckinRoom.
 */
package com.torbezo.mars.express_checkin_core.usecase

import com.torbezo.mars.express_checkin_core.body.BlockRoomBody
import com.torbezo.mars.express_checkin_core.entity.ExpressCheckinRoom
import com.torbezo.mars.express_checkin_core.repository.IExpressCheckinRepository
import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithObject
import kotlinx.coroutines.flow.Flow

class UseCaseRoomBlock2(private val repository : IExpressCheckinRepository) : BaseUseCaseFlowWithObject<BlockRoomBody,ExpressCheckinRoom>() {
   override suspend fun run(body: BlockRoomBody): Flow<ExpressCheckinRoom>  {
       // All inputs travel inside one body object, so adding a field to the request needs no
       // signature change here.
       return repository.doBlockRoom2(body)
    }
}
