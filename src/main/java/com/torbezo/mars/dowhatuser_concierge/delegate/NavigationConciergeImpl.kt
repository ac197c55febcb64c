/*
 * Supplies the concierge screen to navigation callers through the INavigationConcierge contract.
 */
package com.torbezo.mars.dowhatuser_concierge.delegate

import com.torbezo.mars.dowhatuser_concierge.fragment.FragmentConcierge
import mars.nomad.com.dowhatuser_navigation.INavigationConcierge
import mars.nomad.com.l2_baseview.BaseFragment

class NavigationConciergeImpl: INavigationConcierge {

    /**
     * Creates a new fragment on each call, passing categorySeq and the possibly null groupKey
     * unchanged to newInstance.
     */
    override fun getFragmentConcierge(categorySeq: Int, groupKey: Int?): BaseFragment {
        return FragmentConcierge.newInstance(categorySeq, groupKey)
    }

}
