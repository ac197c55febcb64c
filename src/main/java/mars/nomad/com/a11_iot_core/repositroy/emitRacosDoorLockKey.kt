/*
 * Passes the check-in key to applyRacosToken, then emits the same key to the collector.
 */
package mars.nomad.com.a11_iot_core.repositroy

import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.a11_iot_core.api.response.GetRacosMobileCheckIn

internal suspend fun IotRepositroyImpl.emitRacosDoorLockKey(
    collector: FlowCollector<String>,
    checkIn: GetRacosMobileCheckIn
) {
    // Applied before emitting, and a null key becomes an empty string.
    mApi.clientProvider.applyRacosToken(checkIn.key ?: "")
    collector.emit(checkIn.key ?: "")
}
