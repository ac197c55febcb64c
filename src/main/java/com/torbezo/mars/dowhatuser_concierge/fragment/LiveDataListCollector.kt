package com.torbezo.mars.dowhatuser_concierge.fragment

import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.a4_concierge_core.entity.Concierge2020

/**
 * [ConciergeViewModel]에 저장된 전체 아이템 목록이 갱신된 경우 어댑터를 갱신해줍니다.
 * 이 때 아이템이 없는 경우 따로 텍스트를 보여줍니다.
 */
internal class LiveDataListCollector(private val sub: FragmentConciergeSub) :
    FlowCollector<List<Concierge2020>> {
    override suspend fun emit(value: List<Concierge2020>) {
        sub.mAdapter?.submitList(value)
        // The empty-state text shows only when the list has no items, including after a refresh
        // that clears it.
        sub.binding.textViewNoContents.visible(value.isEmpty())
        // The cart receives a copy of the item map, so later changes to the view model's map don't
        // reach it.
        sub.mCartViewModel.updateCartList(sub.mViewModel.mConciergeItemMap.toMutableMap())
    }
}
