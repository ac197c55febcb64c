/*
 * Body of the manual item list call. It adds a manual list to the base response fields.
 */
package mars.nomad.com.a3_manual_core.api

import com.torbezo.mars.c1_http.BaseResponseModel
import mars.nomad.com.a3_manual_core.entity.Manual2020

class ManualItemListResponse: BaseResponseModel() {
    /**
     * Starts as an empty list and is replaced when a value is assigned.
     */
    var manualList : List<Manual2020> = ArrayList()

    override fun toString(): String {
        return "ManualItemListResponse(manualList=$manualList)"
    }


}
