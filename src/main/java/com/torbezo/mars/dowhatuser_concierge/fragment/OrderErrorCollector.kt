/*
 * Ignores both the collector and the nullable throwable and just calls cart.stopLoading.
 */
package com.torbezo.mars.dowhatuser_concierge.fragment

import kotlinx.coroutines.flow.FlowCollector

internal class OrderErrorCollector(private val cart: DFragmentConciergeCart) {
    suspend operator fun invoke(it: FlowCollector<Pair<String, String>>, e: Throwable?) = cart.stopLoading()
}
