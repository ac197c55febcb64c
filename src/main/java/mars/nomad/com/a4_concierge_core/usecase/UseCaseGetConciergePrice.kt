/*
 * Wraps the repository's room type price query, getConciergeRoomTypePrice, as a parameterless flow
 * use case emitting a list of ConciergePrice.
 */
package mars.nomad.com.a4_concierge_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlow
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a4_concierge_core.entity.ConciergePrice
import mars.nomad.com.a4_concierge_core.repository.IConciergeRepository

class UseCaseGetConciergePrice(private val repository:IConciergeRepository):BaseUseCaseFlow<List<ConciergePrice>>(){

    /**
     * Returns the repository flow unchanged.
     */
    override suspend fun run(): Flow<List<ConciergePrice>> {
        return repository.getConciergeRoomTypePrice()
    }
}
