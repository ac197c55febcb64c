/*
 * Use case that forwards an OrderPayResult to the repository's payAndCheckout and returns its
 * Flow<Unit>, leaving all logging and error handling to the repository.
 */
package mars.nomad.com.a12_order_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithObject
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a12_order_core.datamodel.OrderPayResult
import mars.nomad.com.a12_order_core.repository.IOrderRepository

class UseCasePayAndCheckout(
    private val repository: IOrderRepository
) : BaseUseCaseFlowWithObject<OrderPayResult, Unit>() {

    override suspend fun run(_orderResult: OrderPayResult): Flow<Unit> {
        return repository.payAndCheckout(_orderResult)
    }
}
