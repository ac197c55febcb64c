/*
 * Logs a marker through ErrorController, then shows the fragment's loading indicator; its
 * collector parameter fits a Flow onStart action.
 */
package com.torbezo.mars.express_checkin

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

import kotlinx.coroutines.flow.FlowCollector

internal class TryCheckIn2StartLoading(
    private val fragment: BaseExpressCheckInFragment
) {
    suspend fun invoke(flow: FlowCollector<String>) {
        ErrorController.showMessage("2023.06.08 startLoading -4")
        fragment.startLoading()
    }
}
