/*
 * Stores each emitted balance as the view model's checkout payment, then refreshes the displayed
 * checkout info.
 */
package com.torbezo.dowhatuser_checkout.fragment

import kotlinx.coroutines.flow.FlowCollector

internal class CheckValanceCollector(val fragment: DFragmentCheckout) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        fragment.mViewModel.mCheckoutPay = value
        fragment.displayCheckoutInfo()

    }
}
