/*
 * Use case that hands an OrderPayResult to the repository's getOrderMobilePaid and returns the
 * resulting Flow<Unit>, so any checking of the mobile payment is left to the repository.
 */
package mars.nomad.com.a12_order_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithObject
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a12_order_core.datamodel.OrderPayResult
import mars.nomad.com.a12_order_core.repository.IOrderRepository

class UseCaseGetOrderPayResult(
    private val repository: IOrderRepository
) : BaseUseCaseFlowWithObject<OrderPayResult, Unit>() {

    override suspend fun run(_result: OrderPayResult): Flow<Unit> {
        return repository.getOrderMobilePaid(_result)
    }
}
