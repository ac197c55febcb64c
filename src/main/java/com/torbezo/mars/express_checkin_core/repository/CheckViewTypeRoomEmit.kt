/*
 * Emits the room-view list from a view-type response into a list flow, or an empty list when the
 * response has none.
 */
package com.torbezo.mars.express_checkin_core.repository

import com.torbezo.mars.express_checkin_core.api.GetViewTypeRoomResponse
import com.torbezo.mars.express_checkin_core.entity.RoomViewItem

import kotlinx.coroutines.flow.FlowCollector

internal class CheckViewTypeRoomEmit(private val collector : FlowCollector<List<RoomViewItem>>) {
	suspend operator fun invoke(response : GetViewTypeRoomResponse) {
		collector.emit(response.room_view_list ?: listOf())
	}
}
