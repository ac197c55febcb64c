/*
 * Starts the fragment's loading indicator for a Unit flow; the collector is unused.
 */
package com.torbezo.mars.express_checkin

import kotlinx.coroutines.flow.FlowCollector

class DoBlockMatieStart(private val fragment: BaseExpressCheckInFragment) {
    suspend operator fun invoke(collector: FlowCollector<Unit>) {
        fragment.startLoading()
    }
}
