/*
 * Response model holding a list of green cards that starts empty.
 */
package mars.nomad.com.a4_concierge_core.api

import com.torbezo.mars.c1_http.BaseResponseModel
import mars.nomad.com.a4_concierge_core.entity.GreenCard2020

class UserGreenCardResponse : BaseResponseModel() {
    var greencardList: List<GreenCard2020> = ArrayList()
    override fun toString(): String {
        // Only the list is printed, not the inherited code.
        return "UserGreenCardResponse(greencardList=$greencardList)"
    }
}
