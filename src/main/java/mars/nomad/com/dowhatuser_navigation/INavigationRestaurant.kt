/*
 * Declares restaurant navigation: category and item fragment factories plus a restaurant
 * DialogFragment that callers show themselves.
 */
package mars.nomad.com.dowhatuser_navigation

import androidx.fragment.app.DialogFragment
import mars.nomad.com.l2_baseview.BaseFragment

interface INavigationRestaurant {
    fun getRestaurantCategoryFragment(): BaseFragment
    fun getRestaurantItemFragment(): BaseFragment
    fun getRestaurantDialogFragment(): DialogFragment
}
