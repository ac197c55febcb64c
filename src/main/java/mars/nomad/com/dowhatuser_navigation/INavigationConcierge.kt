/*
 * Declares a concierge fragment factory; groupKey is 0 when callers omit it.
 */
package mars.nomad.com.dowhatuser_navigation

import mars.nomad.com.l2_baseview.BaseFragment

interface INavigationConcierge {
    fun getFragmentConcierge(categorySeq: Int, groupKey: Int? = 0): BaseFragment
}
