/*
 * When the payment flow emits, reports the payment to the fragment through onPaid with fixed
 * arguments.
 */
package com.torbezo.dowhatuser_checkout.fragment

import kotlinx.coroutines.flow.FlowCollector

internal class MoreCheckoutPaidCollector(val fragment:DFragmentCheckout):FlowCollector<Unit>{
    override suspend fun emit(value: Unit) {
        fragment.onPaid(0, 0, 0, false)
    }
}
