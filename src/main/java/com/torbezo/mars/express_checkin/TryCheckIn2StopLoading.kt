/*
 * Logs a marker, then hides the fragment's loading indicator; the (collector, nullable error)
 * shape fits Flow's onCompletion, running after success or failure.
 */
package com.torbezo.mars.express_checkin

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

import kotlinx.coroutines.flow.FlowCollector

internal class TryCheckIn2StopLoading(
    private val fragment: BaseExpressCheckInFragment
) {
    suspend fun invoke(flow: FlowCollector<String>, error: Throwable?) {
        ErrorController.showMessage("2023.06.08 stopLoading -4")
        fragment.stopLoading()
    }
}
