/*
 * Declares the checkout operations as suspend functions that each return a Flow, so callers get
 * results, or just Unit on completion, by collecting.
 */
package com.torbezo.mars.a13_checkout_core.repository

import com.torbezo.mars.a13_checkout_core.api.CheckOutItemListResponse
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a12_order_core.datamodel.OrderHistory

interface ICheckoutRepository {
    suspend fun checkBlanceOws(resvId: String): Flow<Int>
    suspend fun tryCheckoutOws(resvId: String): Flow<Unit>
    suspend fun owsPaymentCheckout(folioNo: String, amount: String): Flow<Unit>
    suspend fun checkValidCheckout(): Flow<Int>
    suspend fun getCheckoutItemList(): Flow<CheckOutItemListResponse>
    suspend fun check30Second(): Flow<Unit>
    suspend fun checkoutOrder(): Flow<List<OrderHistory>>
    /**
     * Order sequence and mileage values arrive as strings; requestTryCheckout adds company, hotel,
     * room and customer fields itself.
     */
    suspend fun tryCheckout(poSeq: String, useMilege: String, saveMilege: String): Flow<Unit>
}
