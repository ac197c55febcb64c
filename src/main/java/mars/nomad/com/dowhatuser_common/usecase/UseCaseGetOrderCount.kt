/*
 * Returns the order count by delegating to IContentsRepository.getOrderCount; the result stays
 * wrapped in a BaseCallback rather than a Flow.
 */
package mars.nomad.com.dowhatuser_common.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCase
import mars.nomad.com.dowhatuser_common.repository.IContentsRepository

class UseCaseGetOrderCount (
	private val repository: IContentsRepository
) : BaseUseCase<Int>() {
	override suspend fun run(): BaseCallback<Int> {
		return repository.getOrderCount()
	}
}
