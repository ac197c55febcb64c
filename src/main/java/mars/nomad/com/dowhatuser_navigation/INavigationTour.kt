/*
 * Declares tour navigation: category and item fragment factories plus a tour DialogFragment for
 * callers to show.
 */
package mars.nomad.com.dowhatuser_navigation

import androidx.fragment.app.DialogFragment
import mars.nomad.com.l2_baseview.BaseFragment

interface INavigationTour {
    fun getTourCategoryFragment(): BaseFragment
    fun getTourItemFragment(): BaseFragment
    fun getTourDialogFragment(): DialogFragment
}
