/*
 * Unit callback that leads to onPaid. When DoWhatUserConstants.isMatie is set, it calls onPaid at
 * once with all zeros. Otherwise it opens DialogCheckLivePoint, and that dialog's Int result
 * reaches onPaid through CheckoutPaidCallback.
 */
package com.torbezo.dowhatuser_checkout.fragment

import mars.nomad.com.dowhatuser_common.dialog.DialogCheckLivePoint
import mars.nomad.com.dowhatuser_common.info.DoWhatUserConstants

internal class CheckoutLivePointCallback(
    private val checkout: DFragmentCheckout,
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        if (DoWhatUserConstants.isMatie) {
            checkout.onPaid(0, 0, 0)
        } else {
            DialogCheckLivePoint(checkout.requireContext(), CheckoutPaidCallback(checkout)).show()
        }
    }
}
