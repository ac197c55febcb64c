/*
 * Reacts to each emitted pair by sending the current cart items as an order through the fragment's
 * main view model, then showing an order-complete dialog. The dialog receives the pair's second
 * value and then its first. Failures become a toast, and because onCompletion follows catch, the
 * dialog still appears after an error.
 */
package com.torbezo.dowhatuser_roomservice.p2_cart

import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import mars.nomad.com.dowhatuser_common.dialog.DialogOrderComplete

internal class DFragmentRoomServiceCartOrderCollector(private val dFragmentRoomServiceCart: DFragmentRoomServiceCart) :
    FlowCollector<Pair<String, String>> {

    override suspend fun emit(value: Pair<String, String>) {
        // The cart list's value is read at emit time, so the order holds the items present when
        // the pair arrives.
        dFragmentRoomServiceCart.mViewModel.updateOrder(
            dFragmentRoomServiceCart.mCartViewModel.mCartItemList.value,
        )
            .catch {
                ErrorController.showToast(dFragmentRoomServiceCart.requireContext(), LanguagePack.getErrorText(it))
            }
            .onCompletion {
                DialogOrderComplete(
                    dFragmentRoomServiceCart.requireContext(),
                    "ROOMSERVICE",
                    value.second,
                    value.first
                ) {
                    // The dialog callback clears the cart data before dismissing the fragment.
                    dFragmentRoomServiceCart.mCartViewModel.clearData()
                    dFragmentRoomServiceCart.dismiss()
                }.show()
            }
            .collect()
    }
}
