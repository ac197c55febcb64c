/*
 * Declares coupon navigation: return a coupon fragment, or open a coupon dialog through the given
 * FragmentManager.
 */
package mars.nomad.com.dowhatuser_navigation

import androidx.fragment.app.FragmentManager
import mars.nomad.com.l2_baseview.BaseFragment

interface INavigationCoupon {
    fun getFragmentCoupon(): BaseFragment
    fun openDFragmentMyCoupon(fm: FragmentManager)
}
