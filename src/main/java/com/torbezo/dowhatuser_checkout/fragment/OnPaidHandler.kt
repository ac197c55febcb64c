/*
 * After payment, calls checkOut on the user info and sends the shared out event before the
 * checkout callbacks run.
 */
package com.torbezo.dowhatuser_checkout.fragment

import com.torbezo.mars.dowhat2020.helper.DowhatHandler
import mars.nomad.com.dowhatuser_common.presentation.UserSharedViewModel

internal class OnPaidHandler(val fragment: DFragmentCheckout) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        fragment.mViewModel.myInfo.checkOut()
        fragment.mShardViewModel.produceEvent(UserSharedViewModel.SharedEvent.DowhatOutEvent)
        // The helper's two callbacks fire before the fragment's own.
        DowhatHandler.run {
            mOnCheckOut.invoke(Unit)
            mOnCheckOutSucces.invoke(Unit)
            fragment.onCheckOut.invoke(Unit)
        }
    }
}
