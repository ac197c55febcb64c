/*
 * Supplies INavigationManual with the manual category and item screens as BaseFragment, so
 * navigating modules open them without referring to the concrete fragment classes.
 */
package mars.nomad.com.dowhatuser_manual.delegate

import mars.nomad.com.dowhatuser_manual.fragment.FragmentManualCategory
import mars.nomad.com.dowhatuser_manual.fragment.FragmentManualItem
import mars.nomad.com.dowhatuser_navigation.INavigationManual
import mars.nomad.com.l2_baseview.BaseFragment

/**
 * Each call builds a new fragment, so callers never share an instance.
 */
class NavigationManualImpl : INavigationManual {
    override fun getManualCategoryFragment(): BaseFragment = FragmentManualCategory.newInstance()

    override fun getManualItemFragment(): BaseFragment = FragmentManualItem.newInstance()
}
