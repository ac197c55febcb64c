/*
 * Dialog listing the reservations that can be checked in again, bound to the check-in view model
 * shared through Koin. Each item tap goes straight to changeRecheckInData, and the list returns
 * through mReCheckinList. Finish reports whether anything is selected and then closes. Cancel and
 * close only dismiss, so taps already sent to the view model remain.
 */
package com.torbezo.mars.express_checkin.dialog

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.torbezo.mars.dowhat2020.databinding.DialogSelectRecheckinBinding
import com.torbezo.mars.express_checkin.adapter.ListAdapterReCheckinRoom
import com.torbezo.mars.express_checkin.presentation.ExpressCheckinViewModel
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.l4_dialog.base.BindingDialogFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Lets the guest pick the consecutive-stay reservations to check in together; the selection lives
 * in the shared check-in view model.
 */
class DialogSelectRecheckin : BindingDialogFragment<DialogSelectRecheckinBinding>(DialogSelectRecheckinBinding::inflate) {


    /**
     * sharedViewModel gives the same instance as the host activity, so selections here are seen by
     * the other check-in screens.
     */
    private val mCheckInViewModel: ExpressCheckinViewModel by sharedViewModel()

    private var mAdapter: ListAdapterReCheckinRoom? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            initView()
            setEvent()
            // Runs after initView, so mAdapter exists before the list is collected.
            initLiveData()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    private fun initLiveData() {
        lifecycleScope.launchWhenResumed {
            mCheckInViewModel.mReCheckinList.collect {
                mAdapter?.submitList(it)
            }
        }
    }

    override fun initView() {
        try {
            mAdapter = ListAdapterReCheckinRoom(true) { item ->
                mCheckInViewModel.changeRecheckInData(item, requireContext())
            }
            binding.recyclerViewList.layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerViewList.adapter = mAdapter
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun setEvent() {
        try {
            binding.cardViewFinish.setSafeOnClickListener {
                // e.g. no item selected passes false; one or more selected passes true.
                mCheckInViewModel.changeSelectRecheckin(mCheckInViewModel.mReCheckinList.value.any { it.isSelected })
                dismiss()
            }
            binding.cardViewCancel.setSafeOnClickListener {
                dismiss()
            }
            binding.imageViewClose.setSafeOnClickListener {
                dismiss()
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
}
