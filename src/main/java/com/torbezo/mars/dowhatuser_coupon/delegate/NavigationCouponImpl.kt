/*
 * Fulfils the coupon navigation contract: one call returns a new coupon fragment for the caller to
 * place, the other shows the user's coupon dialog.
 */
package com.torbezo.mars.dowhatuser_coupon.delegate

import androidx.fragment.app.FragmentManager
import com.torbezo.mars.dowhatuser_coupon.p0_room.FragmentCoupon
import com.torbezo.mars.dowhatuser_coupon.p1_user.DFragmentMyCouponMain
import mars.nomad.com.dowhatuser_navigation.INavigationCoupon
import mars.nomad.com.l2_baseview.BaseFragment

class NavigationCouponImpl : INavigationCoupon {

    override fun getFragmentCoupon(): BaseFragment {
        return FragmentCoupon.newInstance()
    }

    override fun openDFragmentMyCoupon(fm: FragmentManager) {
        // A new dialog instance is built on each call and shown with no tag.
        val coupon = DFragmentMyCouponMain()
        coupon.show(fm, null)
    }

}
