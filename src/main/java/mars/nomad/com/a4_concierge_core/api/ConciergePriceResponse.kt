/*
 * Response for the room-type price list call, holding a mutable ConciergePrice list that starts
 * empty and is shown by toString.
 */
package mars.nomad.com.a4_concierge_core.api

import com.torbezo.mars.c1_http.BaseResponseModel

import mars.nomad.com.a4_concierge_core.entity.ConciergePrice

class ConciergePriceResponse : BaseResponseModel(){
    var data:MutableList<ConciergePrice> = emptyList<ConciergePrice>().toMutableList()
    override fun toString() = "ConciergePriceResponse(data=$data)"
}
