package com.torbezo.mars.express_checkin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torbezo.mars.dowhat2020.databinding.FragmentFinishCheckinBinding
import com.torbezo.mars.dowhat2020.helper.DowhatHandler
import com.torbezo.mars.express_checkin.base.BaseExpressCheckinDialogFragment
import com.torbezo.mars.express_checkin_core.entity.ExpressCheckinRoom
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

/**
 * Check-in finished for one room: shows the stay, offers the next room when one is left, and opens
 * the DoWhat app for the mobile key.
 */
class DFragmentFinishCheckin(
    private val room: ExpressCheckinRoom?,
    private val isLast: Boolean,
    private val onClickCheckinOtherRoom: (Unit) -> Unit = {}
) : BaseExpressCheckinDialogFragment() {

    private var _binding: FragmentFinishCheckinBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentFinishCheckinBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            initView()
            setEvent()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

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
            cardViewMoreCheckin.visible(!isLast)
            layoutCheckInNavigation.setStatus(mViewModel.isEarlyRoom(), mViewModel.getRoomTypeList(), 3)
        }
    }

    private fun openDowhat() {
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
