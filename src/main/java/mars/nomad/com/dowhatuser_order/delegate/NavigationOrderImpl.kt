/*
 * Implements INavigationOrder by returning DFragmentOrderHistory, so callers see only the
 * DialogFragment type.
 */
package mars.nomad.com.dowhatuser_order.delegate

import androidx.fragment.app.DialogFragment
import mars.nomad.com.dowhatuser_navigation.INavigationOrder
import mars.nomad.com.dowhatuser_order.p0_history.DFragmentOrderHistory

class NavigationOrderImpl : INavigationOrder {
    override fun getOrderHistoryDialogFragment(): DialogFragment {
        // Builds a new instance on every call; nothing is cached.
        return DFragmentOrderHistory()
    }
}
