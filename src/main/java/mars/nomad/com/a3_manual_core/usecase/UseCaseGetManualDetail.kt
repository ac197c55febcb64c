/*
 * Use case whose run passes the integer item sequence straight to the repository's detail lookup.
 * It returns the resulting flow of one ManualDetail2020 as is, adding no caching, mapping or error
 * handling of its own.
 */
package mars.nomad.com.a3_manual_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithObject

import kotlinx.coroutines.flow.Flow

import mars.nomad.com.a3_manual_core.entity.ManualDetail2020
import mars.nomad.com.a3_manual_core.repository.IManualRepository

/**
 * The input is a manual sequence number; emits that manual's detail.
 */
class UseCaseGetManualDetail(private val repository: IManualRepository) : BaseUseCaseFlowWithObject<Int, ManualDetail2020>(){

    override suspend fun run(itemSeq: Int):Flow<ManualDetail2020> {
        return repository.getManualDetail(itemSeq)
    }

}
