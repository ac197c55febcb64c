/*
 * Response holding the room's coupon list. The list starts empty, so when the field is never set,
 * callers get an empty list instead of null.
 */
package mars.nomad.com.dowhatuser_common.api

import com.torbezo.mars.c1_http.BaseResponseModel
import mars.nomad.com.dowhatuser_common.db.Coupon

class UserCouponResponse : BaseResponseModel()
{
    var roomCouponList: List<Coupon> = arrayListOf()

    override fun toString(): String {
        return "UserCouponResponse(roomCouponList=${roomCouponList}) ${super.toString()}"
    }
}
