/*
 * Sends the check-in request through the repository's API client without a token, taking each
 * argument from a DoWhatCheckInBody and passing the call result through wrapCallback.
 */
package com.torbezo.mars.express_checkin_core.repository

import com.torbezo.mars.a13_checkout_core.repository.wrapCallback
import com.torbezo.mars.express_checkin_core.api.ExpressCheckInApiModel
import com.torbezo.mars.express_checkin_core.body.DoWhatCheckInBody

internal class ApplyDowhatCheckInRequest(
	private val repository : ExpressCheckinRepositoryImpl,
	private val body : DoWhatCheckInBody
) {
	suspend operator fun invoke() = run {
		// A null text field is sent as an empty string and a null visitorCnt as 1, so none of
		// those arguments is null.
		repository.mApi.asNoToken(
			classType = ExpressCheckInApiModel::class.java
		).tryApplyDowhatCheckIn(
			companySeq = body.companySeq ?: "",
			hotelSeq = body.hotelSeq ?: "",
			userId = body.userId ?: "",
			roomSeq = body.roomSeq ?: "",
			checkOut = body.checkOut ?: "",
			memo = body.memo ?: "",
			customerName = body.customerName ?: "",
			folioNo = body.folioNo ?: "",
			visitorCnt = body.visitorCnt ?: 1,
			useAlarm = body.useAlarm.toString(),
		).wrapCallback()
	}
}
