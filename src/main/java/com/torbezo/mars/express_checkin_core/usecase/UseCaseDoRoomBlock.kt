/*
 * Blocks a room through IExpressCheckinRepository.doBlockRoom, the variant that emits Unit; a
 * caller that needs the ExpressCheckinRoom back must use doBlockRoom2, which this class does not
 * call.
 */
package com.torbezo.mars.express_checkin_core.usecase

import com.torbezo.mars.express_checkin_core.body.BlockRoomBody
import com.torbezo.mars.express_checkin_core.repository.IExpressCheckinRepository
import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithObject
import kotlinx.coroutines.flow.Flow

class UseCaseDoRoomBlock(private val repository: IExpressCheckinRepository): BaseUseCaseFlowWithObject<BlockRoomBody, Unit>() {
    override suspend fun run(body: BlockRoomBody): Flow<Unit> {
        return repository.doBlockRoom(body)
    }
}
