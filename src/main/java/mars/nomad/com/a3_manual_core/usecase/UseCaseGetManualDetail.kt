package mars.nomad.com.a3_manual_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithObject

import kotlinx.coroutines.flow.Flow

import mars.nomad.com.a3_manual_core.entity.ManualDetail2020
import mars.nomad.com.a3_manual_core.repository.IManualRepository

/**
 * Declared result type is Any, so callers of the base type must cast the emitted value to
 * ManualDetail2020 themselves.
 */
class UseCaseGetManualDetail(private val repository: IManualRepository) : BaseUseCaseFlowWithObject<Any, Int>(){

    override suspend fun run(itemSeq: Int):Flow<ManualDetail2020> {
        return repository.getManualDetail(itemSeq)
    }

}
