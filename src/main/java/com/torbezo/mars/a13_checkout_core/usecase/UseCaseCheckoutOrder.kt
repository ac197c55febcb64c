/*
 * Calls the repository's checkoutOrder with no arguments and returns its list of OrderHistory as
 * it comes; the base class is typed with List<OrderHistory> to match.
 */
package com.torbezo.mars.a13_checkout_core.usecase

import com.torbezo.mars.a13_checkout_core.repository.ICheckoutRepository
import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlow
import mars.nomad.com.a12_order_core.datamodel.OrderHistory

class UseCaseCheckoutOrder (private val repository: ICheckoutRepository) : BaseUseCaseFlow<List<OrderHistory>>() {

    override suspend fun run() = repository.checkoutOrder()
}
