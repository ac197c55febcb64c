/*
 * Suspend hook that ignores the flow collector it is given and only calls the cart's startLoading.
 */
package com.torbezo.mars.dowhatuser_concierge.fragment

import kotlinx.coroutines.flow.FlowCollector

internal class OrderStartLoadingCollector(private val cart: DFragmentConciergeCart) {
    suspend operator fun invoke(it: FlowCollector<Pair<String, String>>) = cart.startLoading()
}
