/*
 * Reply model holding two coupon lists, couponList and roomCouponList. Both start as empty lists,
 * and toString prints them together.
 */
package mars.nomad.com.dowhatuser_common.api

import com.torbezo.mars.c1_http.BaseResponseModel

import mars.nomad.com.dowhatuser_common.db.Coupon

class CouponListResponse : BaseResponseModel()
{
    var couponList:List<Coupon> = arrayListOf()
    var roomCouponList:List<Coupon> = arrayListOf()

    override fun toString(): String {
        return "CouponListResponse(couponList=${couponList},roomCouponList=${roomCouponList})"
    }
}
