/*
 * Serializable record of one room's reservation and kiosk assignment fields, all nullable strings
 * defaulting to empty, so a no-argument instance exists.
 */
package com.torbezo.mars.express_checkin_core.datamodel

import java.io.Serializable

data class ExpressCheckinRoomData (
	var corpCd: String? = "",
	var inhsSeq: String? = "",
	var kioskAsgnOrd: String? = "",
	var kioskDongNo: String? = "",
	var kioskRfroomNo: String? = "",
	var kioskRoomNo: String? = "",
	var roomNo: String? = "",
	var roomTypeCd: String? = "",
	var rsrvNo: String? = "",
	var rsrvSeq: String? = ""
) : Serializable
