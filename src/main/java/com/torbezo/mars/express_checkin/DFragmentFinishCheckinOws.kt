/*
 * Fills the check-in finished dialog from an OWS reservation and room, then routes the guest
 * onward. Every action card and the close button finish the whole activity, except the
 * more-check-in card. That card dismisses only this dialog and hands control back through
 * onClickCheckinOtherRoom. It is hidden when isLast is true, so that callback can only fire while
 * rooms remain.
 */
package com.torbezo.mars.express_checkin

import com.torbezo.mars.dowhat2020.databinding.FragmentFinishCheckinBinding
import com.torbezo.mars.express_checkin.base.BindingCheckinDialogFragment
import com.torbezo.mars.express_checkin_core.entity.ows.OwsReservation
import com.torbezo.mars.express_checkin_core.entity.ows.OwsRoom
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.click.visible

/**
 * OWS check-in finished: the same screen as DFragmentFinishCheckin, filled from the OWS
 * reservation and room.
 */
class DFragmentFinishCheckinOws(
    private val room: OwsRoom,
    private val reservation: OwsReservation,
    private val isLast: Boolean,
    private val onClickCheckinOtherRoom: (Unit) -> Unit = {}
) : BindingCheckinDialogFragment<FragmentFinishCheckinBinding>(FragmentFinishCheckinBinding::inflate) {

    override fun initView() {
        binding.run {
            // trim drops the space left by a missing part, e.g. firstName "Kim" with lastName null
            // gives "Kim".
            textViewName.text = "${reservation.firstName ?: ""} ${reservation.lastName ?: ""}".trim()
            textViewCheckInDate.text = reservation.startDate ?: ""
            textViewCheckoutDate.text = reservation.endDate ?: ""
            textViewRoomNum.text = room.roomName ?: ""
            textViewRoom.text = room.roomName ?: ""
            // Falls back to the reservation's type code when the room has no type name, then to
            // "".
            textViewRoomType.text = room.roomTypeName ?: reservation.roomTypeCode ?: ""
            // The parking block is always hidden on this OWS screen.
            linearLayoutParking2.visible(false)
            cardViewMoreCheckin.visible(!isLast)
        }
    }

    override fun setEvent() {
        binding.imageButtonClose.setSafeOnClickListener { requireActivity().finish() }
        binding.cardViewMoreCheckin.setSafeOnClickListener {
            // Only this dialog closes here; the activity stays open for the callback's next step.
            dismiss()
            onClickCheckinOtherRoom(Unit)
        }
        binding.cardViewManageMobileKey.setSafeOnClickListener { requireActivity().finish() }
        binding.cardViewOpenDoor.setSafeOnClickListener { requireActivity().finish() }
        binding.cardViewOpenElevator.setSafeOnClickListener { requireActivity().finish() }
    }
}
