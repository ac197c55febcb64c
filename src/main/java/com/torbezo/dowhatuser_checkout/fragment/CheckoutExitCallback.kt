/*
 * Confirm callback for the completion dialog. It records the checkout on myInfo and posts
 * DowhatOutEvent through the shared view model.
 */
package com.torbezo.dowhatuser_checkout.fragment

import com.torbezo.mars.dowhat2020.helper.DowhatHandler

import mars.nomad.com.dowhatuser_common.presentation.UserSharedViewModel

internal class CheckoutExitCallback(private val checkout: DFragmentCheckout) : (Unit) -> Unit {

    override fun invoke(p1: Unit) {
        checkout.mViewModel.myInfo.checkOut()

        checkout.mShardViewModel.produceEvent(UserSharedViewModel.SharedEvent.DowhatOutEvent)

        // 나가기 처리가 완료되었을 때 콜백을 호출한다.
        DowhatHandler.mOnCheckOut.invoke(Unit)
        // Both global handlers fire in this order before the fragment's listener.
        DowhatHandler.mOnCheckOutSucces.invoke(Unit)
        checkout.onCheckOut.invoke(Unit)
    }
}
