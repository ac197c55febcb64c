/*
 * Passes the seq string directly to the repository's tryCheckoutOws and returns Unit, so a caller
 * gets no value back from this class.
 */
package com.torbezo.mars.a13_checkout_core.usecase

import com.torbezo.mars.a13_checkout_core.repository.ICheckoutRepository
import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithObject

class UseCaseTryCheckoutOws (private val repository: ICheckoutRepository) : BaseUseCaseFlowWithObject<String, Unit>() {

    override suspend fun run(seq: String) = repository.tryCheckoutOws(seq)
}
