/*
 * Success callback for the mobile-pay setup request: it logs the returned poSeq with the room name
 * and pushes that value into the flow collector it was built with.
 */
package mars.nomad.com.a12_order_core.repository

import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.a12_order_core.api.OrderMobilePayResponse
import mars.nomad.com.global.UserLog

internal class SetOrderMobilePayPhaseHandler(
    private val repository: OrderRepositoryImpl,
    private val collector: FlowCollector<Int>
) : suspend (OrderMobilePayResponse) -> Unit {

    override suspend fun invoke(result: OrderMobilePayResponse) {
        UserLog.log(
            "HANWHA_PAY",
            "[PHASE2][${repository.myInfo.roomInfo?.room_name}] resultpoSeq : ${result.poSeq}"
        )
        // emit suspends until the downstream collector has taken the value.
        collector.emit(result.poSeq)
    }
}
