/*
 * Takes no input and returns the CheckOutItemListResponse that the repository's
 * getCheckoutItemList produces; this class adds no filtering, mapping or error handling of its
 * own.
 */
package com.torbezo.mars.a13_checkout_core.usecase

import com.torbezo.mars.a13_checkout_core.api.CheckOutItemListResponse
import com.torbezo.mars.a13_checkout_core.repository.ICheckoutRepository
import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlow

//check 주문 리스트 받아오기
class UseCaseGetCheckoutItemList (private val repository: ICheckoutRepository) : BaseUseCaseFlow<CheckOutItemListResponse>() {

    override suspend fun run() = repository.getCheckoutItemList()
}
