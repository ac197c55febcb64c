/*
 * Body of the manual detail call. It adds one optional detail object to the base response.
 */
package mars.nomad.com.a3_manual_core.api

import com.torbezo.mars.c1_http.BaseResponseModel
import mars.nomad.com.a3_manual_core.entity.ManualDetail2020

class ManualDetailResponse: BaseResponseModel() {
    /**
     * Stays null until assigned, so readers must handle a missing detail.
     */
    var manualData : ManualDetail2020? = null

    override fun toString(): String {
        return "ManualDetailResponse(manualData=$manualData)"
    }


}
