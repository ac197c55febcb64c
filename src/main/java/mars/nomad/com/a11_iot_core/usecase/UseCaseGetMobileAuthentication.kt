/*
 * Passes an id and a key, both strings, to the repository's getMobileAuthentication and returns
 * its Flow of String untouched.
 */
package mars.nomad.com.a11_iot_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithTwo
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a11_iot_core.repositroy.IIotRepositroy

class UseCaseGetMobileAuthentication(
    private val repositroy: IIotRepositroy
) : BaseUseCaseFlowWithTwo<String, String, String>() {
    /**
     * Here id is a String, unlike the Int ids taken by sibling use cases.
     */
    override suspend fun run(id: String, key: String): Flow<String> {
        return repositroy.getMobileAuthentication(id,key)
    }
}
