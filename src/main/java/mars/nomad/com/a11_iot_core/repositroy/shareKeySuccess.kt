/*
 * Emits the customer key sequence of a newly issued shared key.
 */
package mars.nomad.com.a11_iot_core.repositroy

import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.a11_iot_core.api.response.GetShareKeyResponse

/**
 * A null customerKeySeq is emitted as 0.
 */
suspend fun shareKeySuccess(collector: FlowCollector<Int>, response: GetShareKeyResponse) = collector.emit(response.customerKeySeq ?: 0)
