/*
 * On a true value, shows a reservation confirmation dialog for a Concierge2020 item. After the
 * payment prompt, it sends a reservation request, leaving out the method and sequence, and the
 * loading indicator spans the request. A completion dialog then shows the returned reservation id.
 * The DoWhatUserConstants flag decides the prompt text and the memo hint, so the two branches
 * differ in both places.
 */
package com.torbezo.mars.dowhatuser_concierge.fragment

import androidx.lifecycle.lifecycleScope

import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.nsdefaultprojectsettings.click.notNullOrEmpty

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

import mars.nomad.com.a4_concierge_core.entity.Concierge2020
import mars.nomad.com.dowhatuser_common.dialog.DialogOrderComplete
import mars.nomad.com.dowhatuser_common.info.DoWhatUserConstants
import mars.nomad.com.dowhatuser_order.p3_order.dialog.DialogOrderAsk

class OrderReserveAskCollector constructor(
    private val item: Concierge2020,
    private val sub: FragmentConciergeSub
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            DialogOrderAsk(
                sub.requireContext(),
                when {
                    // A non-empty description wins. Otherwise the flag chooses between text built
                    // from the smart order name and the language pack text, and orEmpty turns a
                    // null result into an empty string.
                    item.description.notNullOrEmpty() -> item.description
                    else -> {
                        if (DoWhatUserConstants.isHanwharesorts) {
                            "${item.getSmartOrderName()}을 요청하시겠습니까?"
                        } else {
                            LanguagePack.getText("smart_order_memo_03", "주문하시겠습니까?")
                        }
                    }
                }.orEmpty(),
                sub,
                "RESERVE",
                if (!DoWhatUserConstants.isHanwharesorts) {
                    LanguagePack.getText("myhotel_03_smart_order_09_memo_02")
                } else {
                    // With the flag set, a null or empty smart order hint falls back to fixed
                    // text. Without the flag, the language pack text is used.
                    item.getSmartOrderHint().takeIf { it.notNullOrEmpty() } ?: "추가 요청사항을 입력하세요."
                },
                onClickOrder = { memo ->

                    // the chosen payment method is not passed on for reservations
                    sub.askOrderPay(item) { _, _ ->
                        sub.lifecycleScope.launchWhenResumed {
                            // catch sits upstream of onCompletion, so the loading indicator is
                            // stopped even after a failed request has been handled by catchFlow.
                            val flow =
                                sub.mOrderViewModel.orderReserve(
                                    item, memo,
                                    custNo = sub.mViewModelShared.myInfo.loginedCustNo
                                ).catch(sub.catchFlow()).onStart(
                                    sub.startLoadingFlow()
                                ).onCompletion(
                                    sub.stopLoadingFlow()
                                )

                            // A null or empty reservation id is skipped, so no completion dialog
                            // appears for it.
                            flow.collect { reservationId ->
                                if (!reservationId.isNullOrEmpty()) {
                                    DialogOrderComplete(
                                        sub.requireContext(),
                                        "RESERVE",
                                        reservationId
                                    ).show()
                                }
                            }
                        }
                    }

                }).show()
        }
    }
}
