/*
 * Declares room service navigation. The getters return fragments, and the open methods act through
 * the given fragment or FragmentManager.
 */
package mars.nomad.com.dowhatuser_navigation

import androidx.fragment.app.FragmentManager
import mars.nomad.com.l2_baseview.BaseFragment

interface INavigationRoomService {
    /**
     * groupKey is 0 when callers omit it, but null can still be passed explicitly.
     */
    fun getRoomServiceCategoryFragment(groupKey: Int? = 0): BaseFragment
    fun getRoomServiceItemFragment(): BaseFragment

    fun openManageReview(fm: FragmentManager)
    /**
     * The callbacks take a Unit argument, so implementations invoke them with Unit.
     */
    fun openRoomServiceCart(fragment: BaseFragment, onFinishOrder: (Unit) -> Unit)
    fun openServiceLocation(fragment: BaseFragment, onClickRoom: (Unit) -> Unit, onClickCode: (Unit) -> Unit)
}
