package com.torbezo.mars.dowhatuser_concierge.fragment

import mars.nomad.com.a12_order_core.entity.OrderPayment

/**
 * 주문 결제 완료 후 결제 수단에 대한 정보와 함께 결제 완료를 처리하는 [onPaid] 메서드를 호출해줍니다.
 */
internal class OrderPayPaidCallback(
    private val onPaid: (String, Int) -> Unit,
    private val payment: OrderPayment
) : (Int) -> Unit {
    /**
     * The payment type comes from the payment chosen at construction, and the result value is
     * passed on unchanged.
     */
    override fun invoke(it: Int) {
        onPaid(payment.type, it)
    }
}
