/*
 * Requests an order from the cart view model and collects the resulting flow, showing loading from
 * start to completion and routing errors through catchFlow.
 */
package com.torbezo.dowhatuser_roomservice.p2_cart

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

// 선택된 쿠폰과 사용 포인트로 주문을 요청하고 결과를 수집
internal suspend fun DFragmentRoomServiceCart.collectTryOrder(
    orderMemo: String,
    useRobotDelivery: Int,

    ) {
    // Empty or non-numeric text in the points field gives null mileage, and null emissions are
    // skipped rather than passed to the collector.
    mCartViewModel.tryOrder(
        orderMemo = orderMemo,
        useRobotDelivery = useRobotDelivery,
        coupon = mCartViewModel.getOrderCoupon(mCartViewModel.mCouponList.value).toMutableList(),
        milege = binding.editTextUsePoint.text.toString().toIntOrNull(),
        custNo = mSharedViewModel.myInfo.loginedCustNo
    )
        .catch(catchFlow())
        .onStart(startLoadingFlow())
        .onCompletion(stopLoadingFlow())
        .collect { value -> value?.let { DFragmentRoomServiceCartOrderCollector(this).emit(it) } }
}
