/*
 * Use case that triggers the repository's server fetch-and-save of manual categories. It returns
 * the repository's flow of ManualCategory2020 lists unchanged and takes no input.
 */
package mars.nomad.com.a3_manual_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlow

import kotlinx.coroutines.flow.Flow

import mars.nomad.com.a3_manual_core.entity.ManualCategory2020
import mars.nomad.com.a3_manual_core.repository.IManualRepository

class UseCaseSaveManualCategoryListFromSv(private val repository: IManualRepository)
    :BaseUseCaseFlow<List<ManualCategory2020>>() {

    override suspend fun run():Flow<List<ManualCategory2020>> {
        return repository.saveManualCategoryFromSv()
    }

}
