/*
 * Reports a payment deposit failure through ErrorController.showError and does nothing more.
 */
package com.torbezo.mars.express_checkin

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

private fun handlePaymentDepositError(e: Throwable) {
    ErrorController.showError(e)
}
