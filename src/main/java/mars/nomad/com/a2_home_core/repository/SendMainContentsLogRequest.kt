/*
 * Calls mApi.sendMainContentLog with identity fields from myInfo and both times formatted by the
 * default date format, wrapping the response via ResponseCallbacks.
 */
package mars.nomad.com.a2_home_core.repository

import com.torbezo.mars.a13_checkout_core.repository.ResponseCallbacks
import com.torbezo.mars.nsdefaultprojectsettings.util.NsDate

/**
 * A missing customer is sent as 0, while a missing device sequence stays null.
 */
internal suspend fun HomeRepositoryImpl.sendMainContentsLogRequest(
    mainContentsSeq: Int,
    startTime: Long,
    endTime: Long,
    clickCount: Int
) = ResponseCallbacks.wrapCallback(
    mApi.sendMainContentLog(
        myInfo.companySeq,
        myInfo.hotelSeq,
        myInfo.roomInfo?.device_seq,
        mainContentsSeq,
        NsDate.dateFormatDefault.format(startTime),
        NsDate.dateFormatDefault.format(endTime),
        clickCount,
        myInfo.customerInfo?.customer_seq ?: 0,
        myInfo.topicKey,
        myInfo.authCode
    )
)
