/*
 * After a completed order, clears the cart and concierge state, notifies onFinishOrder and
 * dismisses the fragment, in that order.
 */
package com.torbezo.mars.dowhatuser_concierge.fragment

/**
 * 주문 후 데이터 초기화
 */
internal class ResetAfterOrderAction(private val cart: DFragmentConciergeCart) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        cart.mCartViewModel.clearData()
        cart.mConciergeViewModel.resetAll()
        cart.onFinishOrder.invoke(Unit)
        cart.dismiss()
    }
}
