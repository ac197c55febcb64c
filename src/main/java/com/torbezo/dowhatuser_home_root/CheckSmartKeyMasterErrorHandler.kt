/*
 * Error handler for the key-master Boolean flow that shows the throwable's message.
 */
package com.torbezo.dowhatuser_home_root

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.flow.FlowCollector

// Shows the flow error message.
internal class CheckSmartKeyMasterErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<Boolean>, e: Throwable) {
        // Uses an empty string when the throwable has no message.
        ErrorController.showMessage(e.message ?: "")
    }
}
