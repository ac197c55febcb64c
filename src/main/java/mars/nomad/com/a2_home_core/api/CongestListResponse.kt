/*
 * Holds the congestion entries returned by HomeApiModel.getUserCongestList as DbCongest items; the
 * list starts empty and toString includes it.
 */
package mars.nomad.com.a2_home_core.api

import com.torbezo.mars.c1_http.BaseResponseModel
import mars.nomad.com.a2_home_core.db.DbCongest

class CongestListResponse : BaseResponseModel() {

    var congestList : List<DbCongest> = arrayListOf()

    override fun toString(): String {
        return "CongestListResponse(congestList=$congestList)"
    }
}
