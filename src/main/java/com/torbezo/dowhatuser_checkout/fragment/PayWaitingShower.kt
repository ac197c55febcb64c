/*
 * Shows a waiting indicator that depends on poSeq.
 */
package com.torbezo.dowhatuser_checkout.fragment

internal class PayWaitingShower(private val poSeq: Int, private val checkout: DFragmentCheckout) {

    fun run() {
        // A positive poSeq shows mDialogPayWaiting if it exists. Otherwise generic loading starts.
        if (poSeq > 0) {
            checkout.mDialogPayWaiting?.show()
        } else {
            checkout.startLoading()
        }
    }
}
