/*
 * Shows the shared view model's building list in a three-column grid and lets the guest pick one.
 * Two coroutines start on resume. One mirrors mHanwhaBuilding into the adapter. The other loads
 * the room list and rebuilds the building list from mRoomListBuilding, which then reaches the
 * adapter through the first. Confirm moves on only once a building is selected; otherwise the tap
 * does nothing.
 */
package com.torbezo.mars.express_checkin

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.torbezo.mars.dowhat2020.databinding.FragmentSelectBuildingBinding
import com.torbezo.mars.express_checkin.adapter.ListAdapterCheckInHanwhBuilding
import com.torbezo.mars.express_checkin.base.BindingCheckinDialogFragment
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.flow.catch

/**
 * Building (dong) choice: buildings without an in-house room are blocked; confirm needs a choice.
 */
class DFragmentSelectBuilding(private val onNextAction: (Unit) -> Unit = {}) : BindingCheckinDialogFragment<FragmentSelectBuildingBinding>(FragmentSelectBuildingBinding::inflate) {

    private var mAdapter: ListAdapterCheckInHanwhBuilding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // super.onViewCreated has already run initView, so mAdapter exists when this collector
        // starts.
        lifecycleScope.launchWhenResumed {
            mViewModel.mHanwhaBuilding.collect { mAdapter?.submitList(it) }
        }
        lifecycleScope.launchWhenResumed {
            mViewModel.loadRoomList(true)
                .catch { ErrorController.showError(it) }
                .collect { mViewModel.initBuildingList(mViewModel.mRoomListBuilding.value) }
        }
    }

    override fun initView() {
        // A tap only informs the view model; the adapter gets the changed list back through the
        // mHanwhaBuilding collector.
        mAdapter = ListAdapterCheckInHanwhBuilding { mViewModel.selectHanwhaBuilding(it) }
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerView.adapter = mAdapter
        binding.layoutCheckInNavigation.setStatus(mViewModel.isEarlyRoom(), mViewModel.getRoomTypeList(), 1)
    }

    override fun setEvent() {
        binding.imageButtonClose.setSafeOnClickListener { dismiss() }
        binding.cardViewConfirm.setSafeOnClickListener {
            // With no building selected the tap is ignored and the dialog stays open.
            if (mViewModel.mHanwhaBuilding.value.any { it.isSelected }) {
                dismiss()
                onNextAction(Unit)
            }
        }
    }
}
