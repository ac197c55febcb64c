/*
 * Reply to setPayReady. It carries poSeq, which stays 0 unless the response sets it.
 */
package mars.nomad.com.a12_order_core.api

import com.torbezo.mars.c1_http.BaseResponseModel

class OrderMobilePayResponse : BaseResponseModel() {
    var poSeq : Int = 0

    override fun toString(): String {
        return "OrderMobilePayResponse(poSeq=$poSeq)"
    }
}
