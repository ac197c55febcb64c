/*
 * Declares a factory for the order history dialog; NavigationOrderImpl implements it.
 */
package mars.nomad.com.dowhatuser_navigation

import androidx.fragment.app.DialogFragment

interface INavigationOrder {
    fun getOrderHistoryDialogFragment(): DialogFragment
}
