/*
 * Carries the reply of loadReviewList: average star rating, per-rating counts, a total count and
 * the listed reviews. Rating and count stay null unless sent.
 */
package mars.nomad.com.a5_roomservice_core.api

import com.torbezo.mars.c1_http.BaseResponseModel
import mars.nomad.com.a5_roomservice_core.entity.RatingCount
import mars.nomad.com.a5_roomservice_core.entity.RoomServiceReview

class ReviewListResponse: BaseResponseModel() {
    var starRating: Float? = null
    var starRatingGroup: List<RatingCount> = arrayListOf()
    var count: Int? = null
    var items: List<RoomServiceReview> = arrayListOf()

    override fun toString(): String {
        return "CanReviewResponse(starRating=$starRating, count = $count items=$items, starRatingGroup=$starRatingGroup)"
    }
}
