/*
 * Rethrows any error from the order-queue flow unchanged, so the failure propagates rather than
 * being swallowed.
 */
package com.torbezo.dowhatuser_roomservice.p2_cart.presentation

import kotlinx.coroutines.flow.FlowCollector

import mars.nomad.com.dowhatuser_common.datamodel.OrderQueue

private suspend fun FlowCollector<List<OrderQueue>>.handleTryOrderError(e: Throwable) {
    throw e
}
