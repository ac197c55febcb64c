/*
 * Declares the concierge repository contract, in which every operation is a suspend function
 * returning a Flow. The operations cover category and item lookups, usage and price queries, green
 * cards, and several order kinds. Orders that only signal completion emit Unit, while
 * queue-producing orders emit List<OrderQueue>.
 */
package mars.nomad.com.a4_concierge_core.repository

import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a12_order_core.datamodel.OptionWrapper
import mars.nomad.com.a4_concierge_core.api.body.OrderConciergeBody
import mars.nomad.com.a4_concierge_core.entity.Concierge2020
import mars.nomad.com.a4_concierge_core.entity.ConciergeCategory2020
import mars.nomad.com.a4_concierge_core.entity.ConciergePrice
import mars.nomad.com.a4_concierge_core.entity.ConciergeUsage
import mars.nomad.com.a4_concierge_core.entity.GreenCard2020
import mars.nomad.com.dowhatuser_common.datamodel.OrderQueue

interface IConciergeRepository {
    suspend fun getConciergeCategoryFormSv(groupSeq: Int): Flow<List<ConciergeCategory2020>>

    suspend fun getConciergeCategoryFormDB(groupSeq: Int): Flow<List<ConciergeCategory2020>>

    suspend fun getConciergeItemFromSv(categorySeq: Int): Flow<List<Concierge2020>>

    suspend fun getConciergeItemFromDb(categorySeq: Int): Flow<List<Concierge2020>>

    /**
     * 지정한 컨시어지 아이템의 주문 제한 정보를 조회한다.
     */
    suspend fun getConciergeOrderLimit(concierge: Concierge2020): Flow<Concierge2020>

    suspend fun getConciergeDetail(conciergeSeq: Int): Flow<List<OptionWrapper>>

    suspend fun checkConciergeUsage(items: String): Flow<List<ConciergeUsage>>

    suspend fun getGreenCardList(): Flow<List<GreenCard2020>>

    suspend fun orderGreenCard(payload: String): Flow<Unit>

    suspend fun getConciergeRoomTypePrice(): Flow<List<ConciergePrice>>

    suspend fun orderConcierge(orderConciergeBody: OrderConciergeBody): Flow<List<OrderQueue>>

    /**
     * The element type matches emitDepartmentOrderCounts, which emits the queue response's
     * departmentOrderCntList.
     */
    suspend fun orderImmediate(orderConciergeBody: OrderConciergeBody): Flow<List<OrderQueue>>

    /**
     * The Unit matches emitReservationDone, which emits one Unit without reading the response
     * model.
     */
    suspend fun orderReservation(orderConciergeBody: OrderConciergeBody): Flow<Unit>

    /**
     * topicKey is passed in here, whereas buildOrderReservationCallback takes topicKey from
     * repository.myInfo rather than from the body.
     */
    suspend fun orderDND(topicKey:String, payload: String): Flow<Unit>

    suspend fun deleteCleaning(conciergeSeq: Int): Flow<Unit>
}
