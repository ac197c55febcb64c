/*
 * Shows a reservation error's message through ErrorController, or an empty string when there is
 * none, and ignores the collector.
 */
package com.torbezo.mars.dowhatuser_concierge.fragment

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNUSED_PARAMETER")
internal class OrderReserveErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<in Boolean>, e: Throwable) {
        ErrorController.showMessage(e.message ?: "")
    }
}
