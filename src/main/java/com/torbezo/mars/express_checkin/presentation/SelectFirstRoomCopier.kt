/*
 * Stateless function object that maps a room type to the result of its copy() call.
 */
package com.torbezo.mars.express_checkin.presentation

import com.torbezo.mars.express_checkin_core.entity.ExpressCheckinRoomType

internal object SelectFirstRoomCopier : (ExpressCheckinRoomType) -> ExpressCheckinRoomType {
    override fun invoke(it: ExpressCheckinRoomType): ExpressCheckinRoomType = it.copy()
}
