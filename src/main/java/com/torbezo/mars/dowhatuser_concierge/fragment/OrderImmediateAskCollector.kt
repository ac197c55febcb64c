/*
 * Reacts to each Boolean from a flow. On true, it opens an order confirmation dialog for a
 * Concierge2020 item. If the user confirms, it asks for payment and then places an immediate order
 * with the chosen method and sequence. Each non-null result is passed to ImmediateOrderCollector,
 * and a false value does nothing.
 */
package com.torbezo.mars.dowhatuser_concierge.fragment

import androidx.lifecycle.lifecycleScope

import com.torbezo.al4_languagepack.value.LanguagePack

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

import mars.nomad.com.a4_concierge_core.entity.Concierge2020
import mars.nomad.com.dowhatuser_order.p3_order.dialog.DialogOrderAsk

class OrderImmediateAskCollector constructor(
    private val sub: FragmentConciergeSub, private val item: Concierge2020
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            // The description is used only when it is neither null nor empty, but the order hint
            // falls back only on null, so an empty hint is shown as is.
            DialogOrderAsk(sub.requireContext(),
                item.description.takeIf { !it.isNullOrEmpty() }
                    ?: LanguagePack.getText("smart_order_memo_03", "주문하시겠습니까?"),
                sub,
                "IMMEDIATE",
                item.order_hint
                    ?: LanguagePack.getText("myhotel_03_smart_order_09_memo_02"),
                onClickOrder = { memo ->
                    sub.askOrderPay(item) { method, seq ->

                        sub.lifecycleScope.launchWhenResumed {
                            // The order starts only once the fragment is resumed, and its errors
                            // go to the fragment's catchFlow handler.
                            sub.mOrderViewModel.orderImmediate(
                                item, memo,
                                method, seq,
                                sub.mViewModelShared.myInfo.loginedCustNo
                            ).catch(sub.catchFlow()).collect { value -> value?.let { ImmediateOrderCollector(sub, item).emit(it) } }
                        }

                    }
                }).show()
        }
    }
}
