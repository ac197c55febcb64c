/*
 * Builds the alarm event helper, pulling its order count use case from Koin by type.
 */
package mars.nomad.com.dowhatuser_common.di

import mars.nomad.com.dowhatuser_common.util.DoWhatAlarmEvent
import org.koin.core.definition.Definition

internal val DoWhatAlarmEventDefinition: Definition<DoWhatAlarmEvent> = {
    DoWhatAlarmEvent(
        useCaseGetOrderCount = get()
    )
}
