/*
 * Shows the coupons for one hotel in a dialog, with the hotel name as its title. onViewCreated
 * sets the status bar, builds the list and its adapter, wires the close actions, starts collecting
 * the view model's coupon list, then writes the title. The view model is shared with the host
 * activity, so the list comes from that shared instance, and onDestroyView clears it. Tapping a
 * coupon opens DialogCouponDetail with the same view model.
 */
package com.torbezo.mars.dowhatuser_coupon.p1_user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.torbezo.mars.dowhat2020.R
import com.torbezo.mars.dowhat2020.databinding.FragmentMyCouponDetailBinding
import com.torbezo.mars.dowhatuser_coupon.dialog.DialogCouponDetail
import com.torbezo.mars.dowhatuser_coupon.p0_room.adapter.AdapterCouponList
import com.torbezo.mars.dowhatuser_coupon.p1_user.presentation.MyCouponViewModel
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.click.visibility
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.l4_dialog.base.BaseDialogFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class DFragmentMyCouponDetail(private val hotelName: String): BaseDialogFragment() {

    /**
     * Scoped to the host activity through sharedViewModel, so this dialog reads and clears the
     * same coupon list as the activity.
     */
    private val mViewModel: MyCouponViewModel by sharedViewModel()
    private var _binding: FragmentMyCouponDetailBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws a
     * NullPointerException from the !! operator.
     */
    internal val binding get() = _binding!!

    var mAdapter: AdapterCouponList? = null

    /**
     * Collects the coupon list into the adapter and shows the empty-state text when it is empty.
     */
    private fun initLiveData() {
        try {
            // Collection pauses while the fragment is below STARTED; the surrounding try only
            // catches errors thrown while launching, not those inside the coroutine.
            lifecycleScope.launchWhenStarted {
                mViewModel.mCouponList.collect {
                    mAdapter?.submitList(it)
                    // An empty list shows textViewNoContents and a non-empty one hides it.
                    visibility(binding.textViewNoContents, it.isEmpty())
                }
            }
        }catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    private fun loadData() {
        try {
            binding.textViewTitle.text = hotelName
        }catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * Init View
     */
    override fun initView() {
        try {
            /*
            List
             */
            binding.recyclerViewMyCoupon.layoutManager = LinearLayoutManager(requireContext())
            // The lambda receives the tapped coupon item.
            mAdapter = AdapterCouponList(false) {
                DialogCouponDetail(requireContext(), viewLifecycleOwner, it, mViewModel).show(childFragmentManager, null)
            }
            binding.recyclerViewMyCoupon.adapter = mAdapter
        }catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMyCouponDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resets the shared list so the next opening does not first show this hotel's coupons.
        mViewModel.clearCouponList()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            setLightStatusBar()
            setStatusBarColor(R.color.colordowhatbg)
            // initView must run before initLiveData, or the first emission reaches a null mAdapter
            // and submitList is skipped by the safe call.
            initView()
            setEvent()
            initLiveData()
            loadData()
        }catch (e: Exception) {
            ErrorController.showError(e)
        }
    }


    /**
     * Set Event
     */
    override fun setEvent() {
        try {
            binding.imageButtonClose.setSafeOnClickListener {
                dismiss()
            }
            // Hands the base class's close callback to the root layout as another way to close.
            binding.frameLayoutRoot.mCloseAction = mOnCloseAction
        }catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
}
