/*
 * Requests delivery fee data for one category with the stored company sequence and auth code. The
 * result goes through ResponseCallbacks.wrapCallback.
 */
package mars.nomad.com.a5_roomservice_core.repository

import com.torbezo.mars.a13_checkout_core.repository.ResponseCallbacks

internal suspend fun RoomServiceRepositoryImpl.fetchRoomServiceDeliveryFee(
    langCode: String,
    categorySeq: Int
) = ResponseCallbacks.wrapCallback(
    mApi.getRoomServiceDeliveryFee(
        companySeq = myInfo.companySeq,
        authCode = myInfo.authCode,
        langCode = langCode,
        categorySeq = categorySeq,
        1
    )
)
