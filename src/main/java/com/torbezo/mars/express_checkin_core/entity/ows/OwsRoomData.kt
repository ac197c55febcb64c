/*
 * Serializable wrapper holding a mutable list of OwsRoom entries.
 */
package com.torbezo.mars.express_checkin_core.entity.ows

import java.io.Serializable

/**
 * Each instance built with the default gets its own new empty list.
 */
data class OwsRoomData(
    val roomArray: MutableList<OwsRoom> = arrayListOf()) : Serializable {

}
