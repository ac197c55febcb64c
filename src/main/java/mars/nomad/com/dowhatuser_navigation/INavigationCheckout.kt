/*
 * Declares factories for checkout dialogs that report back through a callback taking a Unit
 * argument.
 */
package mars.nomad.com.dowhatuser_navigation

import mars.nomad.com.l4_dialog.base.BaseDialogFragment

interface INavigationCheckout {
    /**
     * This overload also takes owsResvId; the next one omits it.
     */
    fun getDFragmentCheckout(owsResvId: String,onCheckout: (Unit) -> Unit): BaseDialogFragment
    fun getDFragmentCheckout(onCheckout: (Unit) -> Unit): BaseDialogFragment
    /**
     * This variant also takes a price.
     */
    fun getDFragmentNewCheckout(price: Int, onCheckout: (Unit) -> Unit): BaseDialogFragment
}
