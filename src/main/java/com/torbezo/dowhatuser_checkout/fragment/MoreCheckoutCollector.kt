/*
 * Each emitted amount starts a payment checkout for the reservation, with the amount sent as a
 * string.
 */
package com.torbezo.dowhatuser_checkout.fragment

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

internal class MoreCheckoutCollector(val fragment: DFragmentCheckout, val resvId:String) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        fragment.mViewModel
                .owsPaymentCheckout(resvId, value.toString())
                .catch(MoreCheckoutLogErrorHandler())
                .collect(MoreCheckoutPaidCollector(fragment))
    }
}
