/*
 * Shows the fragment's loading indicator; it takes a Unit flow collector, as a Flow onStart action
 * would, but never uses it.
 */
package com.torbezo.mars.express_checkin

import kotlinx.coroutines.flow.FlowCollector

internal class RegistParkingShowLoadingAction(private val fragment: BaseExpressCheckInFragment) {
    suspend operator fun invoke(fc: FlowCollector<Unit>) {
        fragment.startLoading()
    }
}
