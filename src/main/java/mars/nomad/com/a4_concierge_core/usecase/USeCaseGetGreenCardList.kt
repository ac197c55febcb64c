/*
 * Wraps the repository's green card list query as a parameterless flow use case that adds no logic
 * of its own.
 */
package mars.nomad.com.a4_concierge_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlow
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a4_concierge_core.entity.GreenCard2020
import mars.nomad.com.a4_concierge_core.repository.IConciergeRepository

class USeCaseGetGreenCardList(private val repository:IConciergeRepository ):BaseUseCaseFlow<List<GreenCard2020>>(){

    /**
     * Returns the repository flow unchanged.
     */
    override suspend fun run(): Flow<List<GreenCard2020>> {
      return  repository.getGreenCardList()
    }

}
