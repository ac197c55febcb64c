/*
 * Catch-style handler for the payment flow that passes the failure to the error controller instead
 * of showing a toast.
 */
package com.torbezo.dowhatuser_checkout.fragment

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.flow.FlowCollector

internal class MoreCheckoutLogErrorHandler : suspend FlowCollector<Unit>.(Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Unit>, cause: Throwable) {
        ErrorController.showError(cause)
    }
}
