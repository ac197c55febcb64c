/*
 * Use case that fetches one page of order history by forwarding the page number and page size to
 * the repository and returning its flow of OrderHistory lists.
 */
package mars.nomad.com.a12_order_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithTwo
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a12_order_core.datamodel.OrderHistory
import mars.nomad.com.a12_order_core.repository.IOrderRepository

class UseCaseGetOrderHistory(
    private val repository: IOrderRepository
) : BaseUseCaseFlowWithTwo<Int, Int, List<OrderHistory>>() {

    override suspend fun run(_page: Int, _pageSize: Int): Flow<List<OrderHistory>> {
        return repository.getOrderHistory(_page, _pageSize)
    }
}
