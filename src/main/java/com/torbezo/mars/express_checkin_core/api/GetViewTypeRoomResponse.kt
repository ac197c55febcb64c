/*
 * Adds room_view_list to the base response; it stays null, not empty, when the body omits it.
 */
package com.torbezo.mars.express_checkin_core.api

import com.torbezo.mars.c1_http.BaseResponseModel
import com.torbezo.mars.express_checkin_core.entity.RoomViewItem

class GetViewTypeRoomResponse : BaseResponseModel() {
    var room_view_list: List<RoomViewItem>? = null

    override fun toString(): String {
        return "GetViewTypeRoomResponse(room_view_list=$room_view_list)"
    }
}
