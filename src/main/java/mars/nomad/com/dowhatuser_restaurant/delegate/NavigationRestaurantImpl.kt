/*
 * Implements INavigationRestaurant so other modules can get the restaurant screens through the
 * interface instead of referencing these classes. Each call returns a new fragment instance.
 */
package mars.nomad.com.dowhatuser_restaurant.delegate

import androidx.fragment.app.DialogFragment
import mars.nomad.com.dowhatuser_navigation.INavigationRestaurant
import mars.nomad.com.dowhatuser_restaurant.DFragmentRestaurant
import mars.nomad.com.dowhatuser_restaurant.fragment.FragmentRestaurantCategory
import mars.nomad.com.dowhatuser_restaurant.fragment.FragmentRestaurantItem
import mars.nomad.com.l2_baseview.BaseFragment

class NavigationRestaurantImpl : INavigationRestaurant {
    override fun getRestaurantCategoryFragment(): BaseFragment =
        FragmentRestaurantCategory.newInstance()

    /**
     * The dialog is built with its constructor directly, while the two other screens use their
     * newInstance factories.
     */
    override fun getRestaurantDialogFragment(): DialogFragment =
        DFragmentRestaurant()

    override fun getRestaurantItemFragment(): BaseFragment =
        FragmentRestaurantItem.newInstance()
}
