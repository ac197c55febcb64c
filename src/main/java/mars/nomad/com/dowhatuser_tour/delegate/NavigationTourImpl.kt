/*
 * Supplies the tour screens behind the INavigationTour contract, so callers get a new category
 * fragment, item fragment or dialog fragment without referencing these classes directly; no state
 * is kept between calls.
 */
package mars.nomad.com.dowhatuser_tour.delegate

import androidx.fragment.app.DialogFragment
import mars.nomad.com.dowhatuser_navigation.INavigationTour
import mars.nomad.com.dowhatuser_tour.DFragmentTour
import mars.nomad.com.dowhatuser_tour.fragment.FragmentTourCategory
import mars.nomad.com.dowhatuser_tour.fragment.FragmentTourItem
import mars.nomad.com.l2_baseview.BaseFragment

class NavigationTourImpl: INavigationTour {
    override fun getTourCategoryFragment(): BaseFragment {
        return FragmentTourCategory.newInstance()
    }

    override fun getTourDialogFragment(): DialogFragment {
        // Built with its constructor directly, unlike the two fragments, which come from their
        // newInstance factories.
        return DFragmentTour()
    }

    override fun getTourItemFragment(): BaseFragment {
        return FragmentTourItem.newInstance()
    }
}
