/*
 * Captures the memo and robot-delivery flag, then runs a TryOrderCoroutine on each call with a pay
 * type and pay sequence.
 */
package com.torbezo.mars.dowhatuser_concierge.fragment

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * 주문 실행 로직
 */
internal class LaunchTryOrder(
    private val cart: DFragmentConciergeCart,
    private val orderMemo: String,
    private val useRobotDelivery: Int
) : (String, Int) -> Unit {
    override fun invoke(payType: String, paySeq: Int) {
        // lifecycleScope cancels the order coroutine when the fragment's lifecycle is destroyed.
        cart.lifecycleScope.launch {
            TryOrderCoroutine(
                cart,
                orderMemo,
                useRobotDelivery,
                payType,
                paySeq
            ).run()
        }
    }
}
