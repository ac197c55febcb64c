/*
 * Emits the check-in response's data string into the wrapped flow collector.
 */
package mars.nomad.com.a11_iot_core.repositroy

import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.a11_iot_core.api.response.GetRacosMobileCheckIn

internal class TryMobileCheckInCollector (
    private val collector: FlowCollector<String>,
) {
    suspend operator fun invoke(`in`: GetRacosMobileCheckIn) {
        // Null data becomes an empty string.
        collector.emit(`in`.data ?: "")
    }

}
