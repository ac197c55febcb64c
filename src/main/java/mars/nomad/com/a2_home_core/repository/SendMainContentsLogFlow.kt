/*
 * Wraps the log request in a cold Flow: short views complete with Unit and make no network call,
 * while longer ones emit Unit once the request succeeds.
 */
package mars.nomad.com.a2_home_core.repository

import com.torbezo.mars.nsdefaultprojectsettings.click.isErrorSuspend
import com.torbezo.mars.nsdefaultprojectsettings.click.isSuccessSuspend
import kotlinx.coroutines.flow.flow

internal fun HomeRepositoryImpl.sendMainContentsLogFlow(
    mainContentsSeq: Int,
    startTime: Long,
    endTime: Long,
    clickCount: Int
) = flow {
    // For example, start 1000 and end 3500 give 2500, so only Unit is emitted.
    if (endTime - startTime < 3000) {
        // 3초 미만은 저장하지 않음
        emit(Unit)

        return@flow
    }

    networkController.waitAndRun {
        sendMainContentsLogRequest(
            mainContentsSeq,
            startTime,
            endTime,
            clickCount
        )
    }.isSuccessSuspend {
        emit(Unit)
    }.isErrorSuspend {
        // Failures are rethrown to whoever collects the flow.
        throw it
    }
}
