/*
 * Implements the room service navigation contract in two ways: it returns new category and list
 * fragments, and it shows review, cart and service-location dialogs. Dialogs opened for a fragment
 * go on its childFragmentManager, so they are tied to that fragment's lifecycle. The review dialog
 * uses whichever FragmentManager the caller passes. Each show call is wrapped so that any
 * exception goes to ErrorController.showError instead of reaching the caller.
 */
package com.torbezo.dowhatuser_roomservice.delegate

import androidx.fragment.app.FragmentManager
import com.torbezo.dowhatuser_roomservice.p0_main.FragmentRoomServiceCategory
import com.torbezo.dowhatuser_roomservice.p0_main.FragmentRoomServiceList
import com.torbezo.dowhatuser_roomservice.p2_cart.DFragmentRoomServiceCart
import com.torbezo.dowhatuser_roomservice.p3_review.DFragmentManageReview
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.dowhatuser_common.dialog.DialogServiceLocation
import mars.nomad.com.dowhatuser_navigation.INavigationRoomService
import mars.nomad.com.l2_baseview.BaseFragment

class NavigationRoomServiceImpl : INavigationRoomService {
    /**
     * groupKey is passed unchanged to newInstance, including when it is null.
     */
    override fun getRoomServiceCategoryFragment(groupKey: Int?): BaseFragment {
        return FragmentRoomServiceCategory.newInstance(groupKey)
    }

    override fun getRoomServiceItemFragment(): BaseFragment {
        return FragmentRoomServiceList.newInstance()
    }

    override fun openManageReview(fm: FragmentManager) {
        try {
            DFragmentManageReview().show(fm, null)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun openRoomServiceCart(fragment: BaseFragment, onFinishOrder: (Unit) -> Unit) {
        try {
            // The cart receives the host fragment and onFinishOrder directly, and the null tag
            // means it cannot be found later by tag.
            DFragmentRoomServiceCart(fragment, onFinishOrder).show(fragment.childFragmentManager, null)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun openServiceLocation(
        fragment: BaseFragment,
        onClickRoom: (Unit) -> Unit,
        onClickCode: (Unit) -> Unit
    ) {
        try {
            DialogServiceLocation(
                onClickRoom, onClickCode
            ).show(fragment.childFragmentManager, null)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
}
