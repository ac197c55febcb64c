/*
 * Carries the popup events from HomeApiModel.getPopupEventList as DbPopupEvent entries in
 * eventList, which starts empty.
 */
package mars.nomad.com.a2_home_core.api

import com.torbezo.mars.c1_http.BaseResponseModel
import mars.nomad.com.a2_home_core.db.DbPopupEvent

class PopupEventResponse : BaseResponseModel() {

    var eventList : List<DbPopupEvent> = arrayListOf()

    override fun toString(): String {
        return "UserPopupResponse(eventList=$eventList)"
    }
}
