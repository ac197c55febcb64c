/*
 * Holds the category list decoded from getRoomServiceCategory, empty until the reply fills it;
 * toString prints that list.
 */
package mars.nomad.com.a5_roomservice_core.api

import com.torbezo.mars.c1_http.BaseResponseModel
import mars.nomad.com.a5_roomservice_core.entity.RoomServiceCategory

class RoomServiceCategoryResponse: BaseResponseModel() {
    var roomserviceCategoryList: List<RoomServiceCategory> = arrayListOf()

    override fun toString(): String {
        return "RoomServiceCategoryResponse(roomserviceCategoryList=$roomserviceCategoryList)"
    }
}
