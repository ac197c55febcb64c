package mars.nomad.com.a12_order_core.repository

import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.a12_order_core.api.TotalPriceUserResponse
import mars.nomad.com.a12_order_core.entity.CheckOutInfoUser

/**
 * Emits the checkOutInfo of the total-price response, or a default
 * one when the response has none.
 */
internal suspend fun emitTotalPrice(
    response: TotalPriceUserResponse,
    collector: FlowCollector<CheckOutInfoUser>
) {
    // A missing checkOutInfo still emits a default-constructed value, so collectors always receive
    // exactly one item instead of a null.
    val checkOutInfo: CheckOutInfoUser? = response.checkOutInfo
    collector.emit(checkOutInfo ?: CheckOutInfoUser())
}
