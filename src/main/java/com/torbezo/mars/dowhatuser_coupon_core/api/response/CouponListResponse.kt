/*
 * Holds the reply of the coupon list calls in two coupon lists, each starting empty until the
 * reply fills it.
 */
package com.torbezo.mars.dowhatuser_coupon_core.api.response

import com.torbezo.mars.c1_http.BaseResponseModel
import mars.nomad.com.dowhatuser_common.db.Coupon

class CouponListResponse : BaseResponseModel() {
  var couponList: List<Coupon> = ArrayList()
  var roomCouponList: List<Coupon> = ArrayList()

  /**
   * Prints only couponList and leaves roomCouponList out.
   */
  override fun toString(): String {
    return "CouponListResponse(couponList=$couponList)"
  }
}
