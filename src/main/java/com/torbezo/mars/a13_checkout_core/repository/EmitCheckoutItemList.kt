/*
 * Passes a checkout item list API response to the flow collector unchanged, suspending until the
 * collector accepts it.
 */
package com.torbezo.mars.a13_checkout_core.repository

import com.torbezo.mars.a13_checkout_core.api.CheckOutItemListResponse
import kotlinx.coroutines.flow.FlowCollector

/** [CheckoutRepositoryImpl.getCheckoutItemList]의 API 응답을 emit */
internal suspend fun FlowCollector<CheckOutItemListResponse>.emitCheckoutItemList(
    response: CheckOutItemListResponse
) {
    emit(response)
}
