/*
 * Gets the shared key list for a gwId and hubId pair, both strings, from the repository's
 * getSharedKeyList as a Flow of MutableList of DbSmartKey.
 */
package mars.nomad.com.a11_iot_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithTwo
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a11_iot_core.entity.DbSmartKey
import mars.nomad.com.a11_iot_core.repositroy.IIotRepositroy

class UseCaseGetSharedKeyList(
    private val repositroy : IIotRepositroy
) : BaseUseCaseFlowWithTwo<String, String, MutableList<DbSmartKey>>(){
    /**
     * Here hubId is a String, while UseCaseCreateRoomKeySlave takes its hubId as an Int.
     */
    override suspend fun run(gwId: String, hubId: String): Flow<MutableList<DbSmartKey>> {
        return repositroy.getSharedKeyList(gwId,hubId)
    }
}
