/*
 * Error handler in the shape of a Flow catch action that only stops the fragment's loading
 * indicator; it uses neither the error nor the collector.
 */
package com.torbezo.mars.express_checkin

import kotlinx.coroutines.flow.FlowCollector

internal class RegistParkingHideLoadingOnErrorAction(private val fragment: BaseExpressCheckInFragment) {
    suspend operator fun invoke(fc: FlowCollector<Unit>, e: Throwable) {
        fragment.stopLoading()
    }
}
