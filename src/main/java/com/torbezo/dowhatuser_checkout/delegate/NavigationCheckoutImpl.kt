/*
 * Returns the checkout dialog fragments behind INavigationCheckout. Each call builds a new
 * fragment and passes its arguments and callback through unchanged.
 */
package com.torbezo.dowhatuser_checkout.delegate

import com.torbezo.dowhatuser_checkout.fragment.DFragmentCheckout
import com.torbezo.dowhatuser_checkout.fragment.DFragmentNewCheckout
import mars.nomad.com.dowhatuser_navigation.INavigationCheckout
import mars.nomad.com.l4_dialog.base.BaseDialogFragment

class NavigationCheckoutImpl() : INavigationCheckout {

    override fun getDFragmentCheckout(owsResvId: String, onCheckout: (Unit)->Unit): BaseDialogFragment {
        return DFragmentCheckout(owsResvId, onCheckout)
    }

    /**
     * This overload takes no reservation id and passes an empty string to the same constructor.
     */
    override fun getDFragmentCheckout(onCheckout: (Unit)->Unit): BaseDialogFragment {
        return DFragmentCheckout("",onCheckout)
    }

    override fun getDFragmentNewCheckout(price: Int, onCheckout: (Unit) -> Unit): BaseDialogFragment {
        return DFragmentNewCheckout(price, onCheckout)
    }
}
