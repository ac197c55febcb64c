/*
 * Passes a main-contents log entry, made of type, start and end times and a count, to the
 * repository and returns its flow.
 */
package mars.nomad.com.a2_home_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithFour
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a2_home_core.repository.IHomeRepository

class UseCaseSendMainContentsLog (
    private val repository: IHomeRepository
) : BaseUseCaseFlowWithFour<Int, Long, Long, Int, Unit>() {

    /**
     * The four arguments are forwarded in the same order, with no checks on them.
     */
    override suspend fun run(logType: Int, startTime: Long, endTime: Long, logCount: Int) : Flow<Unit> = repository.sendMainContentsLog(logType, startTime, endTime, logCount)

}
