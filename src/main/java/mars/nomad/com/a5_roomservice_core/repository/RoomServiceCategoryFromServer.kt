/*
 * Calls the category endpoint with the stored company sequence and auth code, sending groupSeq as
 * groupCode. The result goes through ResponseCallbacks.wrapCallback.
 */
package mars.nomad.com.a5_roomservice_core.repository

import com.torbezo.mars.a13_checkout_core.repository.ResponseCallbacks

internal suspend fun RoomServiceRepositoryImpl.fetchRoomServiceCategory(langCode: String, groupSeq: Int) = ResponseCallbacks.wrapCallback(
    mApi.getRoomServiceCategory(
        companySeq = myInfo.companySeq,
        authCode = myInfo.authCode,
        langCode = langCode,
        groupCode = groupSeq
    )
)
