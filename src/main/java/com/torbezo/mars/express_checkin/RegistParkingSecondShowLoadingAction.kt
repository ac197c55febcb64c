/*
 * Start handler in the shape of a Flow onStart action that shows the fragment's loading indicator
 * before collection.
 */
package com.torbezo.mars.express_checkin

import kotlinx.coroutines.flow.FlowCollector

internal class RegistParkingSecondShowLoadingAction(private val fragment: BaseExpressCheckInFragment) {
    suspend operator fun invoke(fc: FlowCollector<Unit>) {
        fragment.startLoading()
    }
}
