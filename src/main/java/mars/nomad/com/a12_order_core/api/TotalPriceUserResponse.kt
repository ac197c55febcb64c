/*
 * Reply to getCheckOutPrice. checkOutInfo is nullable and starts as null, so readers must handle
 * its absence.
 */
package mars.nomad.com.a12_order_core.api

import com.torbezo.mars.c1_http.BaseResponseModel
import mars.nomad.com.a12_order_core.entity.CheckOutInfoUser

class TotalPriceUserResponse : BaseResponseModel() {
    var checkOutInfo : CheckOutInfoUser? = null

    override fun toString(): String {
        return "TotalPriceUserResponse(checkOutInfo=$checkOutInfo)"
    }
}
