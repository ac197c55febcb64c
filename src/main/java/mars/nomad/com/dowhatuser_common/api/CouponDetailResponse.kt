/*
 * Reply model wrapping a single Coupon in couponData, which defaults to null until a coupon is
 * set.
 */
package mars.nomad.com.dowhatuser_common.api

import com.torbezo.mars.c1_http.BaseResponseModel

import mars.nomad.com.dowhatuser_common.db.Coupon

class CouponDetailResponse : BaseResponseModel()
{
    var couponData:Coupon? = null

    override fun toString(): String {
        return "CouponDetailResponse(couponData=${couponData})"
    }
}
