/*
 * Passes its two String parameters, in the same order, to the repository's owsPaymentCheckout and
 * yields Unit, so swapping param1 and param2 at a call site changes what the repository receives.
 */
package com.torbezo.mars.a13_checkout_core.usecase

import com.torbezo.mars.a13_checkout_core.repository.ICheckoutRepository
import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithTwo

class UseCaseOwsPaymentCheckout(private val repository: ICheckoutRepository) : BaseUseCaseFlowWithTwo<String,String, Unit>() {

    override suspend fun run(param1: String, param2: String) = repository.owsPaymentCheckout(param1,param2)
}
