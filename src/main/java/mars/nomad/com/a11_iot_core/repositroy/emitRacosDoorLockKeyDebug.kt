/*
 * Debug counterpart of emitRacosDoorLockKey: applies the check-in key as the Racos token, then
 * emits it.
 */
package mars.nomad.com.a11_iot_core.repositroy

import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.a11_iot_core.api.response.GetRacosMobileCheckIn

internal suspend fun IotRepositroyImpl.emitRacosDoorLockKeyDebug(
    collector: FlowCollector<String>,
    checkIn: GetRacosMobileCheckIn
) {
    // A null key becomes an empty string.
    mApi.clientProvider.applyRacosToken(checkIn.key ?: "")
    collector.emit(checkIn.key ?: "")
}
