/*
 * Declares the contract for room service categories, items, options, orders and reviews. Every
 * method is a suspend function returning a Flow, so callers must call it from a coroutine and then
 * collect the Flow to get results.
 */
package mars.nomad.com.a5_roomservice_core.repository

import kotlinx.coroutines.flow.Flow

import mars.nomad.com.a12_order_core.datamodel.OptionWrapper
import mars.nomad.com.a5_roomservice_core.api.ReviewListResponse
import mars.nomad.com.a5_roomservice_core.body.OrderRoomServiceBody
import mars.nomad.com.a5_roomservice_core.entity.ReviewParam
import mars.nomad.com.a5_roomservice_core.entity.RoomService
import mars.nomad.com.a5_roomservice_core.entity.RoomServiceCategory
import mars.nomad.com.a5_roomservice_core.entity.RoomServiceReviewCandidate
import mars.nomad.com.dowhatuser_common.datamodel.OrderQueue

interface IRoomServiceRepository {
    /**
     * Flow<Unit> carries no payload, so collectors learn only that the call finished or failed.
     */
    suspend fun deleteRoomServiceReview(orderReviewSeq: String): Flow<Unit>

    //DB
    suspend fun getRoomServiceCategoryFromDb(groupSeq : Int): Flow<List<RoomServiceCategory>>
    suspend fun getRoomServiceFromDb(categorySeq : Int): Flow<List<RoomService>>
    suspend fun getRoomServiceCategoryFromServer(groupSeq : Int): Flow<List<RoomServiceCategory>>
    suspend fun getRoomServiceFromServer(categorySeq : Int): Flow<List<RoomService>>
    /**
     * Returns RoomService items for a category rather than a single fee value.
     */
    suspend fun getRoomServiceDeliveryFee(categorySeq: Int): Flow<List<RoomService>>
    suspend fun getRoomServiceOptionFromServer(roomServiceSeq: Int): Flow<List<OptionWrapper>>
    suspend fun orderRoomService(param :OrderRoomServiceBody) : Flow<List<OrderQueue>>
    suspend fun loadCanReviewList(): Flow<List<RoomServiceReviewCandidate>>
    /**
     * imgOnly is passed as an Int, while sMyReview is a Boolean.
     */
    suspend fun loadReviewList(
        roomserviceSeq: Int,
        orderType: Int,
        imgOnly: Int,
        sMyReview: Boolean,
        page: Int
    ): Flow<ReviewListResponse>
    suspend fun writeRoomServiceReview(param: ReviewParam): Flow<Unit>
}
