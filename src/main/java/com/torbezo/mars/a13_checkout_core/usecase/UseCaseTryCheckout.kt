/*
 * Forwards poSeq, useMilege and saveMilege, in that order, to the repository's tryCheckout; all
 * three stay Strings, so this class does no numeric parsing or range checking.
 */
package com.torbezo.mars.a13_checkout_core.usecase

import com.torbezo.mars.a13_checkout_core.repository.ICheckoutRepository
import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithThree

class UseCaseTryCheckout (private val repository: ICheckoutRepository) : BaseUseCaseFlowWithThree<String,String,String, Unit>() {

    override suspend fun run(poSeq: String,useMilege: String,saveMilege: String) = repository.tryCheckout(poSeq,useMilege,saveMilege)
}
