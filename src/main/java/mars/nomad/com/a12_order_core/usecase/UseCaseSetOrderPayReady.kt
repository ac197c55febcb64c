/*
 * Use case with no input that returns the repository's setOrderMobilePay flow of Int values
 * unchanged.
 */
package mars.nomad.com.a12_order_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlow
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a12_order_core.repository.IOrderRepository

class UseCaseSetOrderPayReady(
    private val repository: IOrderRepository
) : BaseUseCaseFlow<Int>() {

    override suspend fun run(): Flow<Int> {
        return repository.setOrderMobilePay()
    }
}
