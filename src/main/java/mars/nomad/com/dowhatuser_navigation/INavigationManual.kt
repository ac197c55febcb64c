/*
 * Declares factories returning the manual category and manual item fragments.
 */
package mars.nomad.com.dowhatuser_navigation

import mars.nomad.com.l2_baseview.BaseFragment

interface INavigationManual {
    fun getManualCategoryFragment(): BaseFragment
    fun getManualItemFragment(): BaseFragment
}
