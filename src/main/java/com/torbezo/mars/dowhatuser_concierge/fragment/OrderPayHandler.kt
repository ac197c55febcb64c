package com.torbezo.mars.dowhatuser_concierge.fragment

import mars.nomad.com.a12_order_core.datamodel.OrderPayRequest
import mars.nomad.com.a12_order_core.entity.OrderPayment
import mars.nomad.com.a4_concierge_core.entity.Concierge2020
import mars.nomad.com.dowhatuser_order.p2_payment.DFragmentMobilePay
import mars.nomad.com.dowhatuser_order.p2_payment.presentation.MobilePayViewModel

/**
 * 사용자가 선택한 결제 수단에 따라 결제 화면을 보여주거나, 결제를 완료합니다.
 *
 * @param item 사용자가 주문하고자 하는 항목입니다.
 * @param onPaid 결제가 완료되면 결제 수단 타입과 결과 값으로 호출됩니다.
 */
internal class OrderPayHandler(
    private val item: Concierge2020,
    private val sub: FragmentConciergeSub,
    private val onPaid: (String, Int) -> Unit
) : (OrderPayment) -> Unit {
    override fun invoke(it: OrderPayment) {
        // Three branches: "PG" opens the mobile pay screen, "KAKAOPAY" does nothing here, and
        // every other type completes at once.
        when (it.type) {
            "PG" -> {
                // The request uses the item's count, name and price as they are when the handler
                // runs.
                val request = OrderPayRequest(
                    "ORDER",
                    MobilePayViewModel.PG_PAYMENT_CARD,
                    item.count,
                    item.concierge_name,
                    item.price
                )

                // onPaid runs only when the pay screen returns a result, not when it is shown.
                DFragmentMobilePay(
                    sub.mPaymentViewModel,
                    request,
                    onOrderPaid = OrderPayPaidCallback(onPaid, it)
                ).show(sub.childFragmentManager, null)
            }

            "KAKAOPAY" -> {
                // 카카오페이는 여기서 아무것도 하지 않습니다.
            }
            else -> {
                // Types without a payment screen report completion straight away, with 0 as the
                // result value.
                onPaid(it.type, 0)
            }
        }
    }
}
