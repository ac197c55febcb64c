/*
 * Response model for the self-checkout item list, extending BaseResponseModel with the list of
 * conditions and an optional header.
 */
package com.torbezo.mars.a13_checkout_core.api

import com.torbezo.mars.a13_checkout_core.entity.CheckOutCondition
import com.torbezo.mars.a13_checkout_core.entity.UserCheckOutHeader
import com.torbezo.mars.c1_http.BaseResponseModel

class CheckOutItemListResponse : BaseResponseModel() {
    var selfCheckOutItemList: List<CheckOutCondition> = ArrayList()
    var selfCheckOutHeader : UserCheckOutHeader? = null

    override fun toString(): String {
        // toString prints only the item list and leaves out selfCheckOutHeader.
        return "CheckOutItemListResponse(selfCheckOutItemList=$selfCheckOutItemList)"
    }
}
