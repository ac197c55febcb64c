/*
 * Requests the room-type price list for the stored company and hotel, using the stored auth code,
 * through the repository's API wrapped by ResponseCallbacks.wrapCallback.
 */
package mars.nomad.com.a4_concierge_core.repository

import com.torbezo.mars.a13_checkout_core.repository.ResponseCallbacks

internal class ConciergeRoomTypePriceRequest(private val repository: ConciergeRepositoryImpl) {
    suspend operator fun invoke(params: Unit) = ResponseCallbacks.wrapCallback(
        repository.mApi.getConciergeRoomTypePriceList(
            repository.myInfo.companySeq,
            repository.myInfo.hotelSeq,
            repository.myInfo.authCode
        )
    )
}
