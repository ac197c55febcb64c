/*
 * Passes a MusicRoomParam straight to IExpressCheckinRepository.applyMusicRoom and returns the
 * resulting Flow of Unit, which carries no data; nothing is validated or transformed here.
 */
package com.torbezo.mars.express_checkin_core.usecase

import com.torbezo.mars.express_checkin.datamodel.MusicRoomParam
import com.torbezo.mars.express_checkin_core.repository.IExpressCheckinRepository
import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithObject
import kotlinx.coroutines.flow.Flow

class UseCaseApplyMusicRoom(private val repository: IExpressCheckinRepository): BaseUseCaseFlowWithObject<MusicRoomParam, Unit>() {
    override suspend fun run(param: MusicRoomParam): Flow<Unit> {
        return repository.applyMusicRoom(param)
    }
}
