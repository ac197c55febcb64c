/*
 * For each emitted pair, sends a one-item order of this item through the view model, then shows
 * the completion dialog with that pair.
 */
package com.torbezo.mars.dowhatuser_concierge.fragment

import kotlin.Pair

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion

import mars.nomad.com.a4_concierge_core.entity.Concierge2020

internal class ImmediateOrderCollector(
    private val sub: FragmentConciergeSub,
    private val item: Concierge2020
) : FlowCollector<Pair<String, Int>> {
    override suspend fun emit(value: Pair<String, Int>) {
        // The order always carries count 1, whatever count the stored item held.
        val item = item.copy().also {
            it.count = 1
        }
        val arr: MutableList<Concierge2020> = arrayOf(item).toMutableList()
        // onCompletion is downstream of catch, so the completion dialog still shows after a failed
        // order and its error toast.
        sub.mViewModel.updateOrder(arr)
            .catch { e -> sub.showImmediateErrorToast(e) }
            .onCompletion { sub.showImmediateOrderComplete(value) }
            .collect()
    }
}
