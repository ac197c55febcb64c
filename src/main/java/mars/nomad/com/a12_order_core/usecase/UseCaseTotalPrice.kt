/*
 * Use case with no input that returns the repository's getTotalPrice flow of CheckOutInfoUser
 * unchanged, leaving all price lookup and calculation to the repository implementation.
 */
package mars.nomad.com.a12_order_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlow
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a12_order_core.entity.CheckOutInfoUser
import mars.nomad.com.a12_order_core.repository.IOrderRepository

class UseCaseTotalPrice(
    private val repository: IOrderRepository
) : BaseUseCaseFlow<CheckOutInfoUser>() {

    /**
     * Delegates to the repository; the emitted CheckOutInfoUser carries the total price.
     */
    override suspend fun run(): Flow<CheckOutInfoUser> {
        return repository.getTotalPrice()
    }
}
