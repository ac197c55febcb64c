/*
 * Collects room lists and passes each one to the fragment's automatic room selection, along with
 * the stored refresh and finish callbacks.
 */
package com.torbezo.mars.express_checkin

import com.torbezo.mars.express_checkin_core.entity.ExpressCheckinRoom
import kotlinx.coroutines.flow.FlowCollector

internal class LoadAutoSelectRoomListCollector(
    private val fragment: BaseExpressCheckInFragment,
    private val doRefresh: (Unit) -> Unit,
    private val finishAction: (Unit) -> Unit
) : FlowCollector<List<ExpressCheckinRoom>> {
    override suspend fun emit(value: List<ExpressCheckinRoom>) {
        // Passes a new mutable copy rather than the emitted list.
        fragment.tryAutoRoomSelect(value.toMutableList(), doRefresh, finishAction)
    }

}
