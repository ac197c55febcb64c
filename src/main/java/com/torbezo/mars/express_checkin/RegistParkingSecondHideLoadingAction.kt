/*
 * Error handler in the shape of a Flow catch action that stops the fragment's loading indicator
 * and ignores both the error and the collector.
 */
package com.torbezo.mars.express_checkin

import kotlinx.coroutines.flow.FlowCollector

internal class RegistParkingSecondHideLoadingAction(private val fragment: BaseExpressCheckInFragment) {
    suspend operator fun invoke(fc: FlowCollector<Unit>, e: Throwable) {
        fragment.stopLoading()
    }
}
