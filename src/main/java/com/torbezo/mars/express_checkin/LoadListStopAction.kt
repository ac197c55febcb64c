/*
 * Suspend step that turns off the root fragment's loading state, ignoring both the collector and
 * any throwable passed in.
 */
package com.torbezo.mars.express_checkin

import kotlinx.coroutines.flow.FlowCollector

class LoadListStopAction(
    private val root: FragmentExpressCheckinRoot
) {

    suspend operator fun invoke(p1: FlowCollector<Unit>, e: Throwable?) {
        root.stopLoading()
    }
}
