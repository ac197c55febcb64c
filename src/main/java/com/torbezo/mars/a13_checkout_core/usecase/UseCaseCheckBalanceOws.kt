/*
 * Passes the seq string unchanged to the repository's checkBlanceOws and returns that call's Int
 * result, with no validation or conversion of its own.
 */
package com.torbezo.mars.a13_checkout_core.usecase

import com.torbezo.mars.a13_checkout_core.repository.ICheckoutRepository
import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithObject

class UseCaseCheckBalanceOws (private val repository: ICheckoutRepository) : BaseUseCaseFlowWithObject<String, Int>() {

    override suspend fun run(seq: String) = repository.checkBlanceOws(seq)
}
