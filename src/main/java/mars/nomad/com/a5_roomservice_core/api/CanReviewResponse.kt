/*
 * Holds the reply of getCanReviewList: the review candidate entries, an empty list until the
 * response fills it.
 */
package mars.nomad.com.a5_roomservice_core.api

import com.torbezo.mars.c1_http.BaseResponseModel
import mars.nomad.com.a5_roomservice_core.entity.RoomServiceReviewCandidate

class CanReviewResponse: BaseResponseModel() {
    var roomserviceList: List<RoomServiceReviewCandidate> = arrayListOf()

    override fun toString(): String {
        return "CanReviewResponse(roomserviceList=$roomserviceList)"
    }
}
