/*
 * Forwards a RegisterParkingBody to tryRegisterParking on the asNoToken ExpressCheckInApiModel
 * client, and returns ResponseCallbacks.wrapCallback's result for that call.
 */
package com.torbezo.mars.express_checkin_core.repository

import com.torbezo.mars.a13_checkout_core.repository.ResponseCallbacks
import com.torbezo.mars.express_checkin_core.api.ExpressCheckInApiModel
import com.torbezo.mars.express_checkin_core.body.RegisterParkingBody

internal suspend fun ExpressCheckinRepositoryImpl.registerParkingCallback(
    body: RegisterParkingBody,
) = mApi.run {
    asNoToken(ExpressCheckInApiModel::class.java)
        .tryRegisterParking(
            body.companySeq,
            body.hotelSeq,
            body.roomNo,
            body.rsrvNo,
            body.arrvDate,
            body.chkotExptDate,
            body.vhcleNo,
            body.rsrvSeq,
            body.inhsSeq,
        )
}.run(ResponseCallbacks::wrapCallback)
