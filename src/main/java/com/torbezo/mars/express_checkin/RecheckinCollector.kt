package com.torbezo.mars.express_checkin

import com.torbezo.mars.express_checkin_core.entity.ExpressCheckinRoom
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits nothing downstream; each value only triggers the re-check-in, parking and next-step
 * sequence on the fragment.
 */
internal class RecheckinCollector(
    private val fragment: BaseExpressCheckInFragment,
    private val room: ExpressCheckinRoom,
    private val doRefresh: (Unit) -> Unit,
    private val finishAction: (Unit) -> Unit,
): FlowCollector<String?> {

    // For each emitted folio number: re-check in, register parking, then continue with the next step
    override suspend fun emit(value: String?) {
        fragment.requestRecheckin({
            // A null folio number is passed on as an empty string.
            fragment.registParking(value ?:"", room, {
                fragment.doNextProcess(room, doRefresh, finishAction)
            })
        })
    }
}
