/*
 * Use case that returns the repository's database flow of manual categories as is, so callers
 * reach that read through the BaseUseCaseFlow base type instead of the repository itself.
 */
package mars.nomad.com.a3_manual_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlow

import kotlinx.coroutines.flow.Flow

import mars.nomad.com.a3_manual_core.entity.ManualCategory2020
import mars.nomad.com.a3_manual_core.repository.IManualRepository

class UseCaseGetManualCategoryFromDb(private val repository: IManualRepository)
    :BaseUseCaseFlow<List<ManualCategory2020>>() {

    override suspend fun run():Flow<List<ManualCategory2020>> {
        return repository.getManualCategoryFromDb()
    }

}
