package com.torbezo.mars.express_checkin

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reports a parking registration error and continues with the next action.
 */
class RegistParkingErrorHandler(private val doNextAction: (Unit) -> Unit) {
    suspend operator fun invoke(collector: FlowCollector<Unit>, ex: Throwable) {
        // Show the error first, then continue; a failed registration does not stop the next
        // action.
        ErrorController.showError(ex)
        doNextAction.invoke(Unit)
    }
}
