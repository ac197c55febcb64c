/*
 * Passes the auth value to the client provider's applyRacosToken, then emits it to the collector.
 */
package mars.nomad.com.a11_iot_core.repositroy

import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.a11_iot_core.api.response.GetRacosMobileAuth

internal suspend fun IotRepositroyImpl.emitMobileAuthToken(
    collector: FlowCollector<String>,
    auth: GetRacosMobileAuth
) {
    // Applied before emitting, and a null value becomes an empty string.
    mApi.clientProvider.applyRacosToken(auth.value ?: "")
    collector.emit(auth.value ?: "")
}
