/*
 * Response model holding a concierge category list that starts empty until it is assigned.
 */
package mars.nomad.com.a4_concierge_core.api

import com.torbezo.mars.c1_http.BaseResponseModel
import mars.nomad.com.a4_concierge_core.entity.ConciergeCategory2020

class ConciergeUserCategoryResponse : BaseResponseModel() {
    var conciergeCategoryList: List<ConciergeCategory2020> = ArrayList()
    override fun toString(): String {
        // Unlike the item and green card responses, this string also includes the inherited code.
        return "ConciergeUserCategoryResponse(conciergeCategoryList=$conciergeCategoryList,code=$code)"
    }
}
