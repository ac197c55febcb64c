/*
 * Runs the checkout exit sequence. It records the checkout on myInfo, then broadcasts
 * DowhatOutEvent, and only after that notifies the DowhatHandler callbacks and the fragment.
 */
package com.torbezo.dowhatuser_checkout.fragment

import com.torbezo.mars.dowhat2020.helper.DowhatHandler

import mars.nomad.com.dowhatuser_common.presentation.UserSharedViewModel

internal class CheckoutExitAction(private val checkout: DFragmentCheckout) : (Unit) -> Unit {

    override fun invoke(p1: Unit) {
        checkout.mViewModel.myInfo.checkOut()

        checkout.mShardViewModel.produceEvent(UserSharedViewModel.SharedEvent.DowhatOutEvent)

        // 나가기 처리가 완료되었을 때 콜백을 호출한다.
        DowhatHandler.mOnCheckOut.invoke(Unit)
        DowhatHandler.mOnCheckOutSucces.invoke(Unit)
        // The fragment-level onCheckOut listener is called last, after both global handlers.
        checkout.onCheckOut.invoke(Unit)
    }
}
