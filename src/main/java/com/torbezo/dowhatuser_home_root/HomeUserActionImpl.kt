/*
 * Drives the home screen's room-number button. One method sets the button's label and the other
 * decides what a tap opens, and both branch on whether HomeViewModel.myInfo marks the user as a
 * guest. Exceptions in either path go to ErrorController.showError instead of propagating.
 */
package com.torbezo.dowhatuser_home_root

import android.annotation.SuppressLint
import android.widget.TextView
import com.torbezo.dowhatuser_home_root.action.IHomeUserAction
import com.torbezo.dowhatuser_home_root.presentation.HomeViewModel
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.dowhatuser_common.base.UserBaseFragment
import mars.nomad.com.dowhatuser_common.db.RoomData2020
import mars.nomad.com.dowhatuser_common.info.DoWhatUserConstants

class HomeUserActionImpl: IHomeUserAction{
    @SuppressLint("SetTextI18n")
    override fun displayRoomNumberButton(textViewRoomNumber: TextView, room: RoomData2020?, mViewModel: HomeViewModel){
        // A null room leaves the button's current text untouched. For room_name "301", a non-guest
        // sees "Room 301" when isMatie is true and "301 호" otherwise, while a guest sees
        // "Check-In" whatever the room.
        if (room != null) {
            try{
                // Guests see "Check-In"; others see the room name, worded by
                // DoWhatUserConstants.isMatie.
                textViewRoomNumber.text =
                    if(mViewModel.myInfo.isGuest) "Check-In"
                    else{
                        if(DoWhatUserConstants.isMatie) "Room ${room.room_name}"
                        else "${room.room_name} 호"
                    }
            }catch(e:Exception){
                ErrorController.showError(e)
            }
        }
    }

    override fun roomNumberButtonClickAction(fragment: UserBaseFragment, mViewModel: HomeViewModel) {
        try{
            // Non-guests get the hotel stay info dialog, and a fresh DFragmentHotelStayInfo is
            // created on every tap.
            if(!mViewModel.myInfo.isGuest){
                val dialogFragmentHotelStayInfo = DFragmentHotelStayInfo()
                fragment.openDialogFragmentWithLifeCycle(dialogFragmentHotelStayInfo)
            }
            else{
                // Check-in 이외의 메뉴는 클릭 시 Check In 화면으로
                mViewModel.iNavigationCheckIn.openReservationCheckIn(fragment)
            }
        }catch(e:Exception){
            ErrorController.showError(e)
        }
    }
}
