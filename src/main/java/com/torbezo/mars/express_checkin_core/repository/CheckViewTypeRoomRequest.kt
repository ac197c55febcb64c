/*
 * Sends a view-type room check with the token-bearing API client, wrapping the company and hotel
 * sequences and the reservation info in one RoomViewTypeParam.
 */
package com.torbezo.mars.express_checkin_core.repository

import com.torbezo.mars.a13_checkout_core.repository.wrapCallback
import com.torbezo.mars.express_checkin_core.api.ExpressCheckInApiModel
import com.torbezo.mars.express_checkin_core.entity.ReservationInfo
import com.torbezo.mars.express_checkin_core.entity.RoomViewTypeParam

internal class CheckViewTypeRoomRequest(
	private val repository : ExpressCheckinRepositoryImpl,
	private val companySeq : String,
	private val hotelSeq : String,
	private val reservationInfo : ReservationInfo
) {
	suspend operator fun invoke() = run {
		// This call goes through asToken, unlike the check-in request, which uses asNoToken.
		repository.mApi.asToken(
			classType = ExpressCheckInApiModel::class.java
		).checkViewTypeRoom(
			RoomViewTypeParam(
				companySeq = companySeq,
				hotelSeq = hotelSeq,
				reservationInfo = reservationInfo
			)
		).wrapCallback()
	}
}
