/*
 * Sends a room-block request through the asNoToken ExpressCheckInApiModel service, returning the
 * wrapCallback result.
 */
package com.torbezo.mars.express_checkin_core.repository

import com.torbezo.mars.a13_checkout_core.repository.wrapCallback
import com.torbezo.mars.c1_http.BaseResponseModel
import com.torbezo.mars.express_checkin_core.api.ExpressCheckInApiModel
import com.torbezo.mars.express_checkin_core.body.BlockRoomBody
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback

internal suspend fun ExpressCheckinRepositoryImpl.requestRoomBlock(params: BlockRoomBody): BaseCallback<BaseResponseModel> {
    val expectCall = mApi.asNoToken(ExpressCheckInApiModel::class.java).run {
        // Unlike requestExpressCheckin, fields pass through unchanged, so BlockRoomBody's own
        // types decide whether nulls reach tryRoomBlock.
        tryRoomBlock(params.cpySeq, params.hotelSeq, params.roomNo, params.rsrvNo, params.rsrvSeq, params.inhsSeq, params.roomTypeCd)
    }

    return expectCall.wrapCallback()
}
