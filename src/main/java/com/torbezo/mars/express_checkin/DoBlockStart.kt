/*
 * Starts the fragment's loading indicator for an ExpressCheckinRoom flow. DoBlockCatch stops it on
 * error or restarts it before retrying.
 */
package com.torbezo.mars.express_checkin

import com.torbezo.mars.express_checkin_core.entity.ExpressCheckinRoom
import kotlinx.coroutines.flow.FlowCollector

class DoBlockStart(private val fragment: BaseExpressCheckInFragment) {
    suspend operator fun invoke(collector: FlowCollector<ExpressCheckinRoom>) {
        fragment.startLoading()
    }
}
