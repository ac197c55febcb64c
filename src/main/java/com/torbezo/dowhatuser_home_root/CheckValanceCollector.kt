/*
 * Picks the checkout path from a balance amount. A negative amount shows an alert. A positive
 * amount, when checkout payment is off, shows a pay-ask dialog whose actions do nothing. Any other
 * case opens the checkout dialog, and finishing checkout closes the activity.
 */
package com.torbezo.dowhatuser_home_root

import com.torbezo.dowhatuser_checkout.dialog.DialogCheckoutPayAsk2
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.dowhatuser_common.dialog.DialogAlert
import mars.nomad.com.dowhatuser_common.entity.DoWhatAccessUtil

internal class CheckValanceCollector(
    private val fragment: FragmentHomeUser
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        val valanceValue = value
        if (valanceValue < 0) {
            DialogAlert(
                context = fragment.requireContext(),
                message = "잔액이 존재합니다.\n프론트에서 체크아웃을 진행하시기 바랍니다.",
            ).show()
        } else {

            // Shows the current checkout-payment setting as a message before the branch below.
            ErrorController.showMessage("20230308 - ${DoWhatAccessUtil.useCheckoutPayment()}")

            // Example: a balance of 0 always opens the checkout dialog, while 5000 opens it only
            // when checkout payment is on.
            if (!DoWhatAccessUtil.useCheckoutPayment() && valanceValue > 0) {
                val dialog = DialogCheckoutPayAsk2(
                    fragment.requireContext(),
                    valanceValue,
                    false,
                    "추가 결제 내역이 있습니다.\n프론트에서 체크아웃 부탁드립니다.",
                    "확인",
                    CheckValanceNoopIntAction,
                    CheckValanceNoopUnitAction
                )
                dialog.show()
            } else {
                fragment.mUserSharedViewModel.mINavigationCheckout.getDFragmentNewCheckout(
                    price = valanceValue,
                    onCheckout = CheckValanceFinishAction(fragment)
                ).show(fragment.childFragmentManager, null)
            }
        }
    }
}
