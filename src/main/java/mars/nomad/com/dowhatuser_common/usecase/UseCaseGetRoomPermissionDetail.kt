/*
 * Exposes the room permission detail as a no-argument flow use case, returning the Flow of
 * PermissionCodeGroupData from ICommonRepository.getRoomPermissionDetail without transforming or
 * caching it.
 */
package mars.nomad.com.dowhatuser_common.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlow
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.dowhatuser_common.datamodel.PermissionCodeGroupData
import mars.nomad.com.dowhatuser_common.repository.ICommonRepository

class UseCaseGetRoomPermissionDetail(
    private val repository: ICommonRepository
): BaseUseCaseFlow<PermissionCodeGroupData>() {
    override suspend fun run(): Flow<PermissionCodeGroupData> {
        return repository.getRoomPermissionDetail()
    }
}
