/*
 * Drives the first express check-in screen. When its view is created it builds the room type list,
 * wires the buttons, starts collecting mRoomTypeList, turns on location updates and fetches the
 * hotel's data. Hotel data goes to checkNearByHotel, which loads the room type list only when the
 * nearness check passes and otherwise shows an alert. Collectors, error handlers and click actions
 * are separate helper objects that receive this fragment, which is why many members are internal.
 * checkSelectBuilding and checkSelectViewType each show a dialog or call onNextAction at once, so
 * callers can chain them.
 */
package com.torbezo.mars.express_checkin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.torbezo.mars.dowhat2020.databinding.FragmentExpressCheckinRootBinding
import com.torbezo.mars.express_checkin.adapter.ListAdapterExpressCheckinRoomType
import com.torbezo.mars.express_checkin.util.DoWhatGpsUtil
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import mars.nomad.com.dowhatuser_common.db.HotelData2020
import mars.nomad.com.dowhatuser_common.entity.DoWhatAccessUtil
import mars.nomad.com.dowhatuser_common.info.DoWhatUserConstants

/**
 * Room type choice screen of express check-in: checks that the guest is near the hotel, lists the
 * reservation's room types and walks through building, view type and phase 2.
 */
class FragmentExpressCheckinRoot : BaseExpressCheckInFragment() {

    private var _binding: FragmentExpressCheckinRootBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that span the !! throws.
     */
    internal val binding get() = _binding!!

    internal var mAdapter: ListAdapterExpressCheckinRoomType? = null

    private fun initLiveData() {
        lifecycleScope.launchWhenResumed {
            mCheckInViewModel.mRoomTypeList.collect(RoomTypeListCollector<Unit>(this@FragmentExpressCheckinRoot))
        }
    }

    private fun getHotelLanLon() {
        // Location updates start before the hotel request, so they are already running while it is
        // in flight.
        DoWhatGpsUtil.turnOnFusedGps(requireActivity())
        lifecycleScope.launchWhenResumed {
            mCheckInViewModel.getHotelData()
                .catch { HotelLanLonErrorHandler(this@FragmentExpressCheckinRoot)(this, it) }
                .collect(HotelLanLonCollector(this@FragmentExpressCheckinRoot))
        }
    }

    internal fun checkNearByHotel(hotelData: HotelData2020) {
        checkNearByHotelBase(hotelData, DoWhatUserConstants.isHanwharesorts, {
            loadList()
        }, { message ->
            showSimpleAlertDialog(message, NearByHotelFinishAction(this))
        })
    }

    /**
     * Returns the launched Job; the load starts only once the fragment is resumed.
     */
    internal fun loadList() = lifecycleScope.launchWhenResumed {
        mCheckInViewModel.loadRoomTypeList()
            .onStart { LoadListStartAction(this@FragmentExpressCheckinRoot)(this) }
            .onCompletion { LoadListStopAction(this@FragmentExpressCheckinRoot)(this, it) }
            .catch { LoadListErrorHandler(this@FragmentExpressCheckinRoot)(this, it) }
            .collect { }
    }

    internal fun showAutoRoomSelectDialogAlert(onNextAction: (Unit) -> Unit) {
        showSimpleAlertDialog(FragmentCheckReservation.MESSAGE_AUTO_CHECKIN, onNextAction)
    }

    internal fun checkSelectBuilding(onNextAction: (Unit) -> Unit) {
        if (DoWhatAccessUtil.useCheckinDong()) {
            DFragmentSelectBuilding(onNextAction).show(childFragmentManager, null)
        } else {
            onNextAction(Unit)
        }
    }

    internal fun checkSelectViewType(onNextAction: (Unit) -> Unit) {
        // With no selected room the code checked is "".
        if (DoWhatAccessUtil.checkViewType(mCheckInViewModel.mSelectedRoom?.roomTypeCd ?: "")) {
            DFragmentSelectViewType(onNextAction).show(childFragmentManager, null)
        } else {
            onNextAction(Unit)
        }
    }

    internal fun openPhase2(doRefresh: (Unit) -> Unit, finishAction: (Unit) -> Unit = {}) {
        // Shown through the activity's fragment manager, not childFragmentManager, and doRefresh
        // is handed to the phase 2 dialog.
        DFragmentExpressCheckinPhase2(requireActivity().supportFragmentManager, doRefresh)
            .show(requireActivity().supportFragmentManager, null)
    }

    override fun initView(view: View) {
        mAdapter = ListAdapterExpressCheckinRoomType(requireContext(), mCheckInViewModel) {
            mCheckInViewModel.changeRoomTypeSelection(it)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mAdapter
    }

    override fun setEvent() {
        binding.imageButtonClose.setSafeOnClickListener {
            FinishActivityOnSetEvent(this)(Unit)
        }
        binding.cardViewConfirm.setSafeOnClickListener {
            // When setRoomType returns false the tap does nothing.
            if (mCheckInViewModel.setRoomType()) SetEventEarlyRoomCheck(this)(Unit)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentExpressCheckinRootBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the location updates started by getHotelLanLon before the binding is dropped.
        DoWhatGpsUtil.closeGps()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs first so mAdapter and the list exist before collecting starts; any setup
        // error is shown and skips the remaining steps.
        try {
            initView(view)
            setEvent()
            initLiveData()
            getHotelLanLon()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
}
