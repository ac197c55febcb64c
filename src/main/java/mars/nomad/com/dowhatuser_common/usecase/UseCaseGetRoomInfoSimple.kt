/*
 * Loads the simple room info as a Flow of RoomData2020 by delegating straight to
 * ICommonRepository.getRoomInfoSimple, adding no mapping or error handling.
 */
package mars.nomad.com.dowhatuser_common.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlow
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.dowhatuser_common.db.RoomData2020
import mars.nomad.com.dowhatuser_common.repository.ICommonRepository

class UseCaseGetRoomInfoSimple(
    private val repository: ICommonRepository
) : BaseUseCaseFlow<RoomData2020>() {
    override suspend fun run(): Flow<RoomData2020> {
        return repository.getRoomInfoSimple()
    }
}
