/*
 * Holds the company coupon list reply as a mutable list of MyCoupon entries, which starts empty.
 */
package com.torbezo.mars.dowhatuser_coupon_core.api.response

import com.torbezo.mars.c1_http.BaseResponseModel
import com.torbezo.mars.dowhatuser_coupon_core.entity.MyCoupon

class UserCouponListResponse : BaseResponseModel() {
  var companyList = mutableListOf<MyCoupon>()

  override fun toString(): String {
    return "UserCouponListResponse(companyList=$companyList)"
  }
}
