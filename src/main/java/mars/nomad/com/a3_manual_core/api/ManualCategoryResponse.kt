/*
 * Body of the manual category call. It adds a category list to the shared base response fields.
 */
package mars.nomad.com.a3_manual_core.api

import com.torbezo.mars.c1_http.BaseResponseModel
import mars.nomad.com.a3_manual_core.entity.ManualCategory2020

class ManualCategoryResponse: BaseResponseModel() {
    /**
     * Starts as an empty list and is replaced when a value is assigned.
     */
    var manualCategoryList : List<ManualCategory2020> = ArrayList()

    /**
     * Prints only the list and leaves out the base response fields.
     */
    override fun toString(): String {
        return "ManualCategoryResponse(manualCategoryList=$manualCategoryList)"
    }

}
