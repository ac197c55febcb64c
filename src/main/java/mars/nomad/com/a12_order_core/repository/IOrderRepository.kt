/*
 * Declares order operations as suspend functions that each return a Flow, so callers collect
 * results from the stream.
 */
package mars.nomad.com.a12_order_core.repository

import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a12_order_core.datamodel.OrderHistory
import mars.nomad.com.a12_order_core.datamodel.OrderPayResult
import mars.nomad.com.a12_order_core.entity.CheckOutInfoUser

interface IOrderRepository {

    suspend fun cancelOrder(orderSeq: Int): Flow<Unit>

    suspend fun getOrderHistory(targetType: Int, page: Int): Flow<List<OrderHistory>>

    /**
     * Emits Unit, so only completion or an error reports the outcome; payAndCheckout takes the
     * same body type.
     */
    suspend fun getOrderMobilePaid(body: OrderPayResult): Flow<Unit>

    suspend fun getTotalPrice(): Flow<CheckOutInfoUser>

    suspend fun payAndCheckout(body: OrderPayResult): Flow<Unit>

    suspend fun setOrderMobilePay(): Flow<Int>
}
