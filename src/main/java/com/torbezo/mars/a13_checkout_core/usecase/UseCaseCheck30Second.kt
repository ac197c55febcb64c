/*
 * Delegates run directly to the repository's check30Second call, adds no checks of its own, and
 * gives Unit as the base class's result type.
 */
package com.torbezo.mars.a13_checkout_core.usecase

import com.torbezo.mars.a13_checkout_core.repository.ICheckoutRepository
import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlow

class UseCaseCheck30Second (private val repository: ICheckoutRepository) : BaseUseCaseFlow<Unit>() {

    override suspend fun run() = repository.check30Second()
}
