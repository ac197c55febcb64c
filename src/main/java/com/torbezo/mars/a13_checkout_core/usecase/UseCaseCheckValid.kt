package com.torbezo.mars.a13_checkout_core.usecase

import com.torbezo.mars.a13_checkout_core.repository.ICheckoutRepository
import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlow

/**
 * Thin wrapper: no parameters, returns the repository's total without any local
 * checks.
 */
class UseCaseCheckValid (private val repository: ICheckoutRepository) : BaseUseCaseFlow<Int>() {

    override suspend fun run() = repository.checkValidCheckout()
}
