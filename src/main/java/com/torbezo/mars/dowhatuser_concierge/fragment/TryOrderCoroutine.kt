/*
 * Sends one order request from the cart's view models and point field, showing loading while it
 * runs, with results going to OrderResultCollector and failures to OrderErrorHandler.
 */
package com.torbezo.mars.dowhatuser_concierge.fragment

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * 주문 시도 수행 코루틴
 */
internal class TryOrderCoroutine(
    private val cart: DFragmentConciergeCart,
    private val orderMemo: String,
    private val useRobotDelivery: Int,
    private val payType: String,
    private val paySeq: Int
) {
    /**
     * onCompletion comes before catch, so loading stops on success and on failure.
     */
    suspend fun run() {
        // Point text that is empty or not a number is passed as null through toIntOrNull.
        cart.mCartViewModel.tryOrder(
            orderMemo,
            useRobotDelivery,
            cart.mCartViewModel.parsePayType(payType),
            paySeq,
            cart.mCartViewModel.getOrderCoupon(cart.mCartViewModel.mCouponList.value).toMutableList(),
            cart.mSharedViewModel.myInfo.loginedCustNo,
            cart.binding.editTextUsePoint.text.toString().toIntOrNull()
        )
            .onStart { OrderStartLoadingCollector(cart)(this) }
            .onCompletion { cart.stopLoading() }
            .catch { e ->
                with(OrderErrorHandler(cart)) { handle(e) }
            }
            .collect(OrderResultCollector(cart))
    }
}
