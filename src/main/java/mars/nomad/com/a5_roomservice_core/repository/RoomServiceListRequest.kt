/*
 * Fetches the room-service list for one language and category from the API, using the repository's
 * stored company sequence and auth code, and wraps the response as a BaseCallback.
 */
package mars.nomad.com.a5_roomservice_core.repository

import com.torbezo.mars.a13_checkout_core.repository.ResponseCallbacks
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback

import mars.nomad.com.a5_roomservice_core.api.RoomServiceResponse

//API  호출
internal class RoomServiceListRequest(
    private val repository: RoomServiceRepositoryImpl,
    private val langCode: String,
    private val categorySeq: Int
) {

    suspend operator fun invoke(unit: Unit): BaseCallback<RoomServiceResponse> {
        // Throws NullPointerException when companySeq is null.
        return ResponseCallbacks.wrapCallback(repository.mApi.getRoomServiceList(
            repository.myInfo.companySeq!!,
            repository.myInfo.authCode,
            langCode,
            categorySeq))
    }
}
