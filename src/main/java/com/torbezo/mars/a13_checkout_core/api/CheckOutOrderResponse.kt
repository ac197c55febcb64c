/*
 * Result of the checkout order lookup, extending BaseResponseModel with a nullable customer record
 * and an order history list that starts out empty.
 */
package com.torbezo.mars.a13_checkout_core.api

import com.torbezo.mars.c1_http.BaseResponseModel
import mars.nomad.com.a12_order_core.datamodel.OrderHistory
import mars.nomad.com.dowhatuser_common.db.CustomerData2020

class CheckOutOrderResponse : BaseResponseModel() {
    var customerData: CustomerData2020? = null
    var orderList: List<OrderHistory> = ArrayList()

    override fun toString(): String {
        return "CheckOutOrderResponse(customerData=$customerData. orderList=$orderList)"
    }

}
