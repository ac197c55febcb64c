/*
 * Use case that passes an order id to the repository's cancelOrder and returns its Flow<Unit>
 * unchanged, adding no logic of its own.
 */
package mars.nomad.com.a12_order_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithObject
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a12_order_core.repository.IOrderRepository

class UseCaseCancelOrder(
    private val repository: IOrderRepository
) : BaseUseCaseFlowWithObject<Int, Unit>() {

    override suspend fun run(_orderId: Int): Flow<Unit> {

        return repository.cancelOrder(_orderId)
    }
}
