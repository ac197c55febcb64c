/*
 * Declares the two room-number button behaviours of the home screen, label display and click
 * handling, which HomeUserActionImpl implements against a HomeViewModel.
 */
package com.torbezo.dowhatuser_home_root.action

import android.widget.TextView
import com.torbezo.dowhatuser_home_root.presentation.HomeViewModel
import mars.nomad.com.dowhatuser_common.base.UserBaseFragment
import mars.nomad.com.dowhatuser_common.db.RoomData2020

interface IHomeUserAction {

    fun displayRoomNumberButton(textViewRoomNumber: TextView, room: RoomData2020?, mViewModel: HomeViewModel,)
    fun roomNumberButtonClickAction(fragment: UserBaseFragment, mViewModel: HomeViewModel)

}
