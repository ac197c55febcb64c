/*
 * Last step of express check-in for one room. initView reads the reservation, the selected room
 * and the parking numbers from the shared check-in view model and the room passed in, and shows
 * empty text for anything missing. setEvent wires several buttons. Close finishes the whole
 * activity, and the next-room button dismisses before calling back so the caller can start the
 * next room. The mobile key, door and elevator buttons all call openDowhat.
 */
package com.torbezo.mars.express_checkin

import com.torbezo.mars.dowhat2020.databinding.FragmentFinishCheckinBinding
import com.torbezo.mars.dowhat2020.helper.DowhatHandler
import com.torbezo.mars.express_checkin.base.BindingCheckinDialogFragment
import com.torbezo.mars.express_checkin_core.entity.ExpressCheckinRoom
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.click.visible

/**
 * Check-in finished for one room: shows the stay, offers the next room when one is left, and opens
 * the DoWhat app for the mobile key.
 */
class DFragmentFinishCheckin(
    private val room: ExpressCheckinRoom?,
    private val isLast: Boolean,
    private val onClickCheckinOtherRoom: (Unit) -> Unit = {}
) : BindingCheckinDialogFragment<FragmentFinishCheckinBinding>(FragmentFinishCheckinBinding::inflate) {

    override fun initView() {
        binding.run {
            val master = mViewModel.mSearchRsrvMaster
            textViewName.text = master?.rsrvCustNm ?: ""
            textViewCheckInDate.text = master?.arrvDate ?: ""
            textViewCheckoutDate.text = master?.chkotExptDate ?: ""
            textViewRoomNum.text = room?.roomNo ?: ""
            textViewRoom.text = room?.roomNo ?: ""
            textViewRoomType.text = mViewModel.mSelectedRoom?.roomTypeNm ?: ""
            textViewParking.text = mViewModel.getParkingNumberString()
            linearLayoutParking2.visible(mViewModel.mParkingNumber.isNotEmpty())
            // Shown only while more rooms remain, that is when isLast is false.
            cardViewMoreCheckin.visible(!isLast)
            layoutCheckInNavigation.setStatus(mViewModel.isEarlyRoom(), mViewModel.getRoomTypeList(), 3)
        }
    }

    private fun openDowhat() {
        // The reservation number is passed as a one-item list, empty when no reservation is
        // loaded, along with the room number and location code.
        DowhatHandler.openDowhatAppWithFinish(
            requireActivity(),
            listOf(mViewModel.mSearchRsrvMaster?.rsrvNo ?: ""),
            room?.roomNo ?: "",
            0,
            mViewModel.mLocCode
        )
    }

    override fun setEvent() {
        binding.imageButtonClose.setSafeOnClickListener { requireActivity().finish() }
        binding.cardViewMoreCheckin.setSafeOnClickListener {
            dismiss()
            onClickCheckinOtherRoom(Unit)
        }
        binding.cardViewManageMobileKey.setSafeOnClickListener { openDowhat() }
        binding.cardViewOpenDoor.setSafeOnClickListener { openDowhat() }
        binding.cardViewOpenElevator.setSafeOnClickListener { openDowhat() }
    }
}
