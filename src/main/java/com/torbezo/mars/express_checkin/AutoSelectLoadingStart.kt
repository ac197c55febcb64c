/*
 * Logs a marker message through ErrorController and then calls the fragment's startLoading, as an
 * extension on BaseExpressCheckInFragment.
 */
package com.torbezo.mars.express_checkin

import com.torbezo.mars.express_checkin_core.entity.ExpressCheckinRoom
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun BaseExpressCheckInFragment.startAutoSelectLoading(flowCollector : FlowCollector<List<ExpressCheckinRoom>>) {
    ErrorController.showMessage("2023.06.08 startLoading -1")
    startLoading()
}
