/*
 * Handles each emitted string by chaining three phase calls in order: the recheckin request, then
 * parking registration, then the next process for the room.
 */
package com.torbezo.mars.express_checkin

import com.torbezo.mars.express_checkin_core.entity.ExpressCheckinRoom
import kotlinx.coroutines.flow.FlowCollector

internal class TryCheckInCollector(
    private val phase: DFragmentExpressCheckinPhase2,
    private val room: ExpressCheckinRoom
) : FlowCollector<String?> {
    override suspend fun emit(value: String?)
    {

        phase.requestRecheckin {

            // A null value is passed on as an empty string.
            phase.registParking( value ?: "" ) {
                phase.doNextProcess( room )
            }
        }

    }
}
