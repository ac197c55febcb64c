/*
 * Error callback for the payment checkout flow.
 */
package com.torbezo.dowhatuser_checkout.fragment

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

internal class PaymentCheckoutErrorHandler {

    fun handle(e: Throwable) {
        // Hands the throwable to ErrorController to display.
        ErrorController.showError(e)
    }
}
