/*
 * Hides the waiting UI opened by PayWaitingShower for the same poSeq.
 */
package com.torbezo.dowhatuser_checkout.fragment

internal class PayWaitingDismisser(private val poSeq: Int, private val checkout: DFragmentCheckout) {

    fun run() {
        // A poSeq of zero or below uses the generic loading indicator instead of the dialog.
        if (poSeq > 0) {
            checkout.mDialogPayWaiting?.dismiss()
        } else {
            checkout.stopLoading()
        }
    }
}
