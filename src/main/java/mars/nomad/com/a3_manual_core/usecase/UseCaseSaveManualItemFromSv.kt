/*
 * Use case that asks the repository to fetch one category's manual items from the server and save
 * them. It passes the integer category through and returns the resulting flow unchanged.
 */
package mars.nomad.com.a3_manual_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithObject

import kotlinx.coroutines.flow.Flow

import mars.nomad.com.a3_manual_core.entity.Manual2020
import mars.nomad.com.a3_manual_core.repository.IManualRepository

class UseCaseSaveManualItemFromSv(private val repository: IManualRepository) : BaseUseCaseFlowWithObject<Int, List<Manual2020>>(){

    override suspend fun run(category: Int): Flow<List<Manual2020>> {
        return repository.saveManualItemFromSv(category)
    }

}
