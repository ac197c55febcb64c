/*
 * Chooses how to react when the paid checkout call fails, based on isFirst and the
 * DoWhatUserConstants.isOws flag. A first failure under OWS retries the checkout. Any later OWS
 * failure is shown as a completed checkout. A non-OWS failure always ends in an error alert.
 */
package com.torbezo.dowhatuser_checkout.fragment

import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.dowhatuser_checkout.dialog.DialogcheckoutComplete
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

import mars.nomad.com.dowhatuser_common.dialog.DialogAlert
import mars.nomad.com.dowhatuser_common.info.DoWhatUserConstants

internal class OnPaidErrorHandler(private val isFirst: Boolean, private val checkout: DFragmentCheckout) {

    fun handle(e: Throwable) {
        // The cases are as follows. isFirst=true with isOws=true goes to the else branch and
        // retries. isFirst=false with isOws=true shows the completion dialog. isOws=false reaches
        // the alert whatever isFirst is.
        if (isFirst.not() || !DoWhatUserConstants.isOws) {
            if (DoWhatUserConstants.isOws) {
                // Under OWS a repeated failure is still reported to the user as a successful
                // checkout, and it runs CheckoutCompleteExitAction on confirm.
                DialogcheckoutComplete(
                    checkout.requireContext(),
                    LanguagePack.getText(
                        "hanwha_resort_checkout_complete_40",
                        "체크아웃이 완료되었습니다. 이용해주셔서 감사합니다"
                    ),
                    noBtn = false,
                    CheckoutCompleteExitAction(checkout)
                ).show()
            } else {
                // The error is reported first, then the user is told that mobile checkout is
                // unavailable for this room and to use the front desk.
                ErrorController.showError(e)
                DialogAlert(
                    checkout.requireContext(),
                    "죄송합니다. 고객님\n해당룸은 모바일 체크아웃 진행이 어렵습니다.\n프론트를 이용해주세요"
                ).show()
            }
        } else {
            // Retries once with the fragment's stored owsResvId.
            checkout.moreCheckout(checkout.owsResvId)
        }
    }
}
