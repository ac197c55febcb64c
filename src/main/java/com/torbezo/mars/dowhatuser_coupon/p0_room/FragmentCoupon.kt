/*
 * Shows the user's coupon list in a fragment whose view binding exists only between onCreateView
 * and onDestroyView. A collector on the view model's mCouponList updates the count text, the
 * adapter and the empty-state label, while loadData separately runs getCouponList and only shows a
 * toast on failure. Tapping a coupon opens a detail dialog that shares the same view model, and
 * its reset callback calls loadData again.
 */
package com.torbezo.mars.dowhatuser_coupon.p0_room

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.dowhat2020.databinding.FragmentCouponBinding
import com.torbezo.mars.dowhatuser_coupon.dialog.DialogCouponDetail
import com.torbezo.mars.dowhatuser_coupon.p0_room.adapter.AdapterCouponList
import com.torbezo.mars.dowhatuser_coupon.p0_room.presentation.CouponViewModel
import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import mars.nomad.com.dowhatuser_common.db.AutoLoginInfo
import mars.nomad.com.dowhatuser_common.db.Coupon
import mars.nomad.com.l2_baseview.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class FragmentCoupon : BaseFragment() {

    private var _binding: FragmentCouponBinding? = null
    /**
     * Throws if read while _binding is null, for example from a coroutine that resumes after
     * onDestroyView.
     */
    private val binding get() = _binding!!
    private val mViewModel: CouponViewModel by viewModel()
    private var mAdapter: AdapterCouponList? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCouponBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy, so binding must not be read
        // after this point.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order matters: initView creates mAdapter before initLiveData collects, and otherwise
        // submitList would be skipped through the safe call.
        try {
            initView(view)
            setEvent()
            loadData()
            initLiveData()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun initView(view: View) {
        try {
            binding.recyclerViewCouponList.layoutManager = LinearLayoutManager(requireContext())

            mAdapter = AdapterCouponList(
                onClickItem = { itemCoupon: Coupon ->
                    DialogCouponDetail(this@FragmentCoupon.requireContext(),
                        this@FragmentCoupon.viewLifecycleOwner,
                        itemCoupon,
                        mViewModel,
                        onResetListener = {
                            // Reload the list after the dialog changes a coupon
                            loadData()
                        }).show(childFragmentManager, null)
                }
            )

            binding.recyclerViewCouponList.adapter = mAdapter

            // The member section is shown only when AutoLoginInfo.first is non-null.
            binding.linearLayoutMember.visible(AutoLoginInfo.first != null)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun setEvent() {}

    private fun initLiveData() {
        try {

            // Collection pauses while the fragment is not resumed and is tied to the fragment's
            // lifecycle, not to the view's lifecycle.
            lifecycleScope.launchWhenResumed {
                mViewModel.mCouponList.collect {
                    binding.textViewCouponCount.text = it.size.toString()
                    mAdapter?.submitList(it)
                    binding.textViewNoContents.visible(it.isEmpty())
                }
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * Each call starts a new collection, and the empty collect only drives the flow to completion.
     * The catch turns a failure into a localized toast instead of crashing.
     */
    private fun loadData(): Job = lifecycleScope.launchWhenResumed {
        mViewModel.getCouponList()
            .catch {
                val errorMessage = LanguagePack.getErrorText(it)
                this@FragmentCoupon.displayToast(errorMessage)
            }
            .collect()
    }

    companion object {
        fun newInstance(): FragmentCoupon {
            val fragment = FragmentCoupon()

            try {
                // The bundle carries no keys, so the fragment has arguments but nothing in them.
                val bundle = Bundle().apply {  }
                fragment.arguments = bundle
            } catch (e: Exception) {
                ErrorController.showError(e)
            }
            return fragment
        }
    }
}
