package mars.nomad.com.a12_order_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlow
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a12_order_core.repository.IOrderRepository

class UseCaseTotalPrice(
    private val repository: IOrderRepository
) : BaseUseCaseFlow() {

    /**
     * Delegates to the repository; the emitted Int is the total price.
     */
    override suspend fun run(): Flow<Int> {
        return repository.getTotalPrice()
    }
}
