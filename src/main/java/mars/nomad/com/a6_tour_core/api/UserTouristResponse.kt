/*
 * Holds the body decoded from the tour calls, on top of the shared base response: one tour, a
 * category list and a tour list.
 */
package mars.nomad.com.a6_tour_core.api

import com.torbezo.mars.c1_http.BaseResponseModel
import mars.nomad.com.a6_tour_core.entity.Tour2020
import mars.nomad.com.a6_tour_core.entity.TourCategory

class UserTouristResponse:BaseResponseModel() {
    var tourData: Tour2020? = null
    var tourCategoryList : List<TourCategory> = arrayListOf()
    var tourList: List<Tour2020> = arrayListOf()
    /**
     * Prints tourList and tourData only; tourCategoryList is left out.
     */
    override fun toString(): String {
        return "TourResonse(tourList=" + tourList + ",tourData=" + tourData + ")"
    }
}
