/*
 * Returns the repository's getRoomSmartKeyList Flow, which emits a List of DbSmartKey, through a
 * use case that takes no arguments.
 */
package mars.nomad.com.a11_iot_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlow
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a11_iot_core.entity.DbSmartKey
import mars.nomad.com.a11_iot_core.repositroy.IIotRepositroy

class UseCaseGetRoomSmartKeyList(
    private val repositroy: IIotRepositroy
) : BaseUseCaseFlow<List<DbSmartKey>>() {
    /**
     * The read-only List type matches the repository's return, and the result passes through
     * without mapping.
     */
    override suspend fun run(): Flow<List<DbSmartKey>> {
        return repositroy.getRoomSmartKeyList()
    }
}
