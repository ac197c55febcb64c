package com.torbezo.mars.dowhatuser_concierge.fragment

import kotlinx.coroutines.flow.catch

import mars.nomad.com.a4_concierge_core.entity.Concierge2020

/**
 * Collects orderDND for the item, sends errors to catchFlow(), and hands each emission to a new
 * OrderDndCollector.
 */
internal suspend fun FragmentConciergeSub.collectOrderDnd(item: Concierge2020) {
    mOrderViewModel.orderDND(item)
        .catch(catchFlow())
        .collect { OrderDndCollector(this).emit(Unit) }
}
