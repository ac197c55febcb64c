/*
 * Fetches check-in room codes: run passes its three strings, in order, to the repository's
 * getCheckInRoomList and returns its Flow of CheckInRoomCode lists unchanged, so any filtering or
 * ordering comes from the repository.
 */
package mars.nomad.com.dowhatuser_common.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithThree
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.dowhatuser_common.entity.CheckInRoomCode
import mars.nomad.com.dowhatuser_common.repository.ICheckInRepository

class UsecaseGetCheckInCodeList(private val repository : ICheckInRepository) :
    BaseUseCaseFlowWithThree<String, String, String, List<CheckInRoomCode>>() {
    override suspend fun run(
        param1: String,
        param2: String,
        param3: String
    ): Flow<List<CheckInRoomCode>> {
        return repository.getCheckInRoomList(param1, param2, param3)
    }
}
