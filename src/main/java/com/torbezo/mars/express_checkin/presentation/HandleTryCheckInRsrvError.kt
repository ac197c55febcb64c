/*
 * Shows a reservation check-in failure, then emits the searched reservation number instead, or
 * null when no search master is set.
 */
package com.torbezo.mars.express_checkin.presentation

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<String?>.handleTryCheckInRsrvError(
    e: Throwable,
    model: ExpressCheckinViewModel
) {
    ErrorController.showError(e)
    emit(model.mSearchRsrvMaster?.rsrvNo)
}
