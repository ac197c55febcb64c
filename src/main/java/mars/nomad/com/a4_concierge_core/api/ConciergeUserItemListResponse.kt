/*
 * Response model holding a list of concierge items that starts empty until it is assigned.
 */
package mars.nomad.com.a4_concierge_core.api

import com.torbezo.mars.c1_http.BaseResponseModel
import mars.nomad.com.a4_concierge_core.entity.Concierge2020

class ConciergeUserItemListResponse : BaseResponseModel() {
    var conciergeList: List<Concierge2020> = ArrayList()
    override fun toString(): String {
        // Only the list is printed, not the inherited code.
        return "ConciergeUserItemListResponse(conciergeList=$conciergeList)"
    }
}
