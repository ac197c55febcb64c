/*
 * Emits the room service list from a delivery fee response into the flow as it is, without caching
 * or sorting.
 */
package mars.nomad.com.a5_roomservice_core.repository

import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.a5_roomservice_core.api.RoomServiceResponse
import mars.nomad.com.a5_roomservice_core.entity.RoomService

internal suspend fun FlowCollector<List<RoomService>>.emitRoomServiceDeliveryFee(result: RoomServiceResponse) {
    emit(result.roomserviceList)
}
