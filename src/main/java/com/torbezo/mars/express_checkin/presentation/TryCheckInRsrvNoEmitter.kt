/*
 * On each Unit, emits the model's searched reservation number downstream instead, or null when
 * none is set.
 */
package com.torbezo.mars.express_checkin.presentation

import kotlinx.coroutines.flow.FlowCollector

internal class TryCheckInRsrvNoEmitter<T>(
    private val flow: FlowCollector<String?>,
    private val model: ExpressCheckinViewModel
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // The value is read at each emit, so later changes to the search master show up.
        flow.emit(model.mSearchRsrvMaster?.rsrvNo)
    }
}
