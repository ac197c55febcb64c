/*
 * Lists room view types from the shared view model and lets the guest pick one. Once resumed, one
 * coroutine mirrors mViewTypeList into the adapter and another runs checkViewTypeRoom. The check's
 * emitted values are dropped, so the adapter is fed only through mViewTypeList. Confirm continues
 * to onNextAction only when the view model reports a selected view type.
 */
package com.torbezo.mars.express_checkin

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.torbezo.mars.dowhat2020.databinding.FragmentSelectViewTypeBinding
import com.torbezo.mars.express_checkin.adapter.ListAdapterViewType
import com.torbezo.mars.express_checkin.base.BindingCheckinDialogFragment
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.flow.catch

/**
 * Room view type choice, filled from the server's view type check; confirm needs a choice.
 */
class DFragmentSelectViewType(private val onNextAction: (Unit) -> Unit = {}) : BindingCheckinDialogFragment<FragmentSelectViewTypeBinding>(FragmentSelectViewTypeBinding::inflate) {

    private var mAdapter: ListAdapterViewType? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // super.onViewCreated has already run initView, so mAdapter is set before collection
        // starts.
        lifecycleScope.launchWhenResumed {
            mViewModel.mViewTypeList.collect { mAdapter?.submitList(it) }
        }
        lifecycleScope.launchWhenResumed {
            mViewModel.checkViewTypeRoom()
                .catch { ErrorController.showError(it) }
                .collect { }
        }
    }

    override fun initView() {
        // Items with canSelect false ignore taps, so the view model never records them.
        mAdapter = ListAdapterViewType { if (it.canSelect) mViewModel.changeViewType(it) }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mAdapter
        binding.layoutCheckInNavigation.setStatus(mViewModel.isEarlyRoom(), mViewModel.getRoomTypeList(), 1)
    }

    override fun setEvent() {
        binding.imageButtonClose.setSafeOnClickListener { dismiss() }
        binding.cardViewConfirm.setSafeOnClickListener {
            // With no selection the tap does nothing and the dialog stays open.
            if (mViewModel.getSelectedViewType() != null) {
                dismiss()
                onNextAction(Unit)
            }
        }
    }
}
