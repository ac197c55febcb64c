/*
 * Suspend step that ignores the given flow collector and turns on the root fragment's loading
 * state.
 */
package com.torbezo.mars.express_checkin

import kotlinx.coroutines.flow.FlowCollector

class LoadListStartAction(
    private val root: FragmentExpressCheckinRoot
) {

    suspend operator fun invoke(p1: FlowCollector<Unit>) {
        root.startLoading()
    }
}
