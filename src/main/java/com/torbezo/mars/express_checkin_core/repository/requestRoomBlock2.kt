/*
 * Requests a room block through tryRoomBlock2 and returns a BaseCallback typed to
 * GetRoomBlockResponse, the type emitRoom reads.
 */
package com.torbezo.mars.express_checkin_core.repository

import com.torbezo.mars.a13_checkout_core.repository.wrapCallback
import com.torbezo.mars.express_checkin_core.api.ExpressCheckInApiModel
import com.torbezo.mars.express_checkin_core.api.GetRoomBlockResponse
import com.torbezo.mars.express_checkin_core.body.BlockRoomBody
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback

internal suspend fun ExpressCheckinRepositoryImpl.requestRoomBlock2(params: BlockRoomBody): BaseCallback<GetRoomBlockResponse> {
    val expectCall = mApi.asNoToken(ExpressCheckInApiModel::class.java).run {
        // This variant sends view type, dong number and operation date instead of roomNo and
        // roomTypeCd.
        tryRoomBlock2(params.cpySeq, params.hotelSeq, params.rsrvNo, params.rsrvSeq, params.inhsSeq, params.viewTypeCd, params.dongNo, params.operationDate)
    }

    return expectCall.wrapCallback()
}
