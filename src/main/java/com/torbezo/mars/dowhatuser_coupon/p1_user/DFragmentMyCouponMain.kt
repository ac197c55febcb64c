/*
 * Shows the user's coupons in a dialog fragment, using a view model shared with the host through
 * Koin's sharedViewModel. onViewCreated styles the status bar, builds the adapter, wires the close
 * actions, starts loadList and then collects mMyCouponList into the adapter. Tapping a company
 * fetches its coupon details and opens a detail dialog named after it.
 */
package com.torbezo.mars.dowhatuser_coupon.p1_user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.torbezo.mars.dowhat2020.R
import com.torbezo.mars.dowhat2020.databinding.FragmentMyCouponBinding
import com.torbezo.mars.dowhatuser_coupon.p1_user.adapter.AdapterMyCouponList
import com.torbezo.mars.dowhatuser_coupon.p1_user.presentation.MyCouponViewModel
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.click.visibility
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import mars.nomad.com.l4_dialog.base.BaseDialogFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class DFragmentMyCouponMain : BaseDialogFragment() {
    private val mViewModel: MyCouponViewModel by sharedViewModel()



    private var _binding: FragmentMyCouponBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!

    private var mAdapter: AdapterMyCouponList? = null


    private fun initLiveData() {
        try {
            // The try/catch only covers launching the coroutine; an exception thrown during
            // collection is not caught here.
            lifecycleScope.launchWhenStarted {
                mViewModel.mMyCouponList
                    .collect {
                        mAdapter?.submitList(it)
                        // Shows the "no contents" text only when the list is empty, for example
                        // after an empty result.
                        visibility(binding.textViewNoContents, it.isEmpty())
                    }
            }
        }
        catch (e: Exception) {
            ErrorController.showError(e)
        }
    }


    /**
     * The emitted values are dropped here; the adapter is fed only by the mMyCouponList collector.
     * Errors go to catchFlow() instead of ending the coroutine.
     */
    private fun loadList(): Job = lifecycleScope.launchWhenStarted {
        mViewModel.getMyCouponList()
                .catch(catchFlow())
                .collect()
    }


    override fun initView() {

        try {
            // Adapter Set
            binding.recyclerViewMyCoupon.layoutManager = LinearLayoutManager(requireContext())
            mAdapter = AdapterMyCouponList(requireContext()) { company ->
                lifecycleScope.launch {
                    // Opens a new detail dialog for every value the flow emits. A null
                    // company_name gives an empty title.
                    mViewModel.getMyCouponDetailList(company.company_seq.toString())
                        .collect {

                            DFragmentMyCouponDetail(company.company_name ?: "")
                                .show(childFragmentManager, null)
                        }
                }
            }
            binding.recyclerViewMyCoupon.adapter = mAdapter
        }
        catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentMyCouponBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            setLightStatusBar()
            setStatusBarColor(R.color.colordowhatbg)

            initView()
            setEvent()

            // Must run after initView so the adapter exists. Both coroutines wait until the
            // fragment is STARTED.
            loadList()

            initLiveData()
        }
        catch (e: Exception) {
            ErrorController.showError(e)
        }

    }


    override fun setEvent() {
        try {
            binding.run {
                imageButtonClose setSafeOnClickListener {
                    dismiss()
                }
            }

            // Lets the root layout run the same close action as the host's mOnCloseAction.
            binding.frameLayoutRoot.mCloseAction = mOnCloseAction
        }
        catch (e: Exception) {
            ErrorController.showError(e)
        }
    }


}
