/*
 * Shows a dialog listing coupons from the view model and lets the user pick one to apply.
 * onViewCreated builds the list and its adapter, wires the close buttons, and then starts
 * collecting mCouponList. That order matters because the adapter must exist first:
 * mAdapter?.submitList silently skips lists that arrive while it is null. Tapping an unselected
 * coupon passes it through the checkValidUseCoupon and useCoupon lambdas before
 * mViewModel.changeSelectCoupon is called, while tapping a selected one calls changeSelectCoupon
 * directly.
 */
package com.torbezo.mars.dowhatuser_coupon.p0_room

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.dowhat2020.databinding.FragmentOrderCouponBinding
import com.torbezo.mars.dowhatuser_coupon.p0_room.adapter.AdapterCouponList
import com.torbezo.mars.dowhatuser_coupon.p0_room.presentation.CouponViewModel
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.flow.collect
import mars.nomad.com.dowhatuser_common.db.Coupon
import mars.nomad.com.dowhatuser_common.dialog.DialogAlertChoice
import mars.nomad.com.l4_dialog.base.BaseDialogFragment

class DFragmentOrderCoupon (
    val mViewModel: CouponViewModel,
    private val checkValidUseCoupon: (Coupon) -> Boolean,
    private val useCoupon: (Coupon) -> Int
) : BaseDialogFragment(2) {
    private var _binding: FragmentOrderCouponBinding? = null
    /**
     * This accessor only works between onCreateView and onDestroyView; reading it outside that
     * window throws NullPointerException.
     */
    private val binding: FragmentOrderCouponBinding get() = _binding!!
    var mAdapter: AdapterCouponList? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOrderCouponBinding.inflate(inflater, container, false)
        val root: View = binding.root

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding views that have already been
        // destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            setLightStatusBar()
            setLayoutForFullScreen(binding.frameLayoutRoot, binding.linearLayoutTopBar)
            initView()
            setEvent()
            initLiveData()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    private fun initLiveData() {
        try {
            // Collection only runs while the fragment is resumed, and each emitted list replaces
            // the adapter's contents.
            lifecycleScope.launchWhenResumed {
                mViewModel.mCouponList.collect {
                    mAdapter?.submitList(it)
                }
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun initView() {
        try {
            binding.recyclerViewCoupon.layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerViewCoupon.disableRecyclerViewFlickering()

            mAdapter = AdapterCouponList(true) {
                if (!it.isSelected) {
                    // A coupon that fails the validity check is ignored, so the current selection
                    // stays as it is.
                    if (!checkValidUseCoupon(it)) { return@AdapterCouponList }
                    val selectCoupon = mViewModel.mSelectCoupon.value
                    // Ask for confirmation before switching to a coupon with a smaller discount
                    if (selectCoupon != null && useCoupon(selectCoupon) > useCoupon(it)) {
                        // For example, if the selected coupon gives 3000 and the tapped one gives
                        // 1000, then 3000 > 1000 and the switch only happens on confirm; equal
                        // values switch without asking.
                        DialogAlertChoice(
                            requireContext(), LanguagePack.getText("coupon_not_appliable_02", "할인율이 더 낮은 쿠폰입니다.\n그래도 적용하시겠습니까?"),
                            { _ -> mViewModel.changeSelectCoupon(it) }).show()
                    } else {
                        mViewModel.changeSelectCoupon(it)
                    }
                } else {
                    // Tapping the coupon that is already selected skips both the validity and
                    // discount checks.
                    mViewModel.changeSelectCoupon(it)
                }
            }
            binding.recyclerViewCoupon.adapter = mAdapter
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun setEvent() {
        try {
            binding.imageButtonClose.setSafeOnClickListener { dismiss() }
            // Apply only dismisses, because every tap has already stored its choice in the view
            // model.
            binding.textViewCouponApply.setSafeOnClickListener { dismiss() }
            binding.frameLayoutRoot.mCloseAction = mOnCloseAction
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
}
