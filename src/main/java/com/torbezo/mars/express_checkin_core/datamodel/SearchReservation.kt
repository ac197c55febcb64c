/*
 * Serializable search result grouping lists of ExpressCheckinMaster, ExpressCheckinRoomType and
 * RecheckinRsrv entries. Each list defaults to an empty mutable list, so a default instance holds
 * no nulls.
 */
package com.torbezo.mars.express_checkin_core.datamodel

import com.torbezo.mars.express_checkin_core.entity.ExpressCheckinMaster
import com.torbezo.mars.express_checkin_core.entity.ExpressCheckinRoomType
import com.torbezo.mars.express_checkin_core.entity.RecheckinRsrv
import java.io.Serializable

data class SearchReservation(
	var dsRsrvMst: MutableList<ExpressCheckinMaster> = mutableListOf(),
	var dsPrvtRoomAsgnList: MutableList<ExpressCheckinRoomType> = mutableListOf(),
	var dsRechkinRsrvList: MutableList<RecheckinRsrv> = mutableListOf()
) : Serializable
