/*
 * Error handler in the shape of a Flow catch action that reports the error through ErrorController
 * and then still runs the next action.
 */
package com.torbezo.mars.express_checkin

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.flow.FlowCollector

internal class RegistParkingCatchAction(private val doNextAction: (Unit) -> Unit) {
    suspend operator fun invoke(
        flowCollector: FlowCollector<Unit>,
        error: Throwable
    ) {
        ErrorController.showError(error)
        doNextAction(Unit)
    }
}
