/*
 * Hands a payment charge failure to ErrorController.showError for reporting and does nothing else.
 */
package com.torbezo.mars.express_checkin

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

private fun handlePaymentChargeError(e: Throwable) {
    ErrorController.showError(e)
}
