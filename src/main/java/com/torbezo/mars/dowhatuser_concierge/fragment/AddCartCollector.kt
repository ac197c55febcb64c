/*
 * Flow collector that puts an item in the cart only after the view model approves the emitted item
 * against the cart's current list.
 */
package com.torbezo.mars.dowhatuser_concierge.fragment

import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.a4_concierge_core.entity.Concierge2020

/**
 * 장바구니 추가를 요청한 후 그 결과를 처리하는 역할을 합니다.
 */
internal class AddCartCollector(
    private val sub: FragmentConciergeSub,
    private val item: Concierge2020
) : FlowCollector<Concierge2020> {
    override suspend fun emit(it: Concierge2020) {
        // The check uses the emitted value, but the count is raised on the constructor's item;
        // when the check fails, nothing happens.
        if (sub.mViewModel.canConciergeAddToCart(
                sub.requireContext(), it, sub.mCartViewModel.mCartList.value
            )
        ) sub.mViewModel.updateItemCount(item, true)
    }
}
