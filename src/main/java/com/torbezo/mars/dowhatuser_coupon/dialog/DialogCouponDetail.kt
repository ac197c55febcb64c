/*
 * Dialog for one coupon. initView fills the views from the Coupon once. It picks percent or amount
 * text, and by is_use it shows either the used badge with its date or the use buttons. setEvent
 * wires close, use later and use now. Using the coupon runs the view model's use call in the given
 * lifecycle owner's scope, so it waits until that owner is resumed. On success the reset callback
 * runs and the dialog closes; on failure a toast shows and the dialog stays open.
 */
package com.torbezo.mars.dowhatuser_coupon.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.torbezo.mars.dowhatuser_coupon.p0_room.presentation.CouponViewModel
import com.torbezo.mars.dowhat2020.databinding.DialogCouponDetailBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.string.StringChecker
import kotlinx.coroutines.flow.catch
import mars.nomad.com.dowhatuser_common.db.Coupon
import mars.nomad.com.dowhatuser_common.info.DoWhatUserConstants
import mars.nomad.com.dowhatuser_common.image.UserImageLoader
import mars.nomad.com.l4_dialog.base.BindingDialogFragment

/**
 * Coupon detail: shows the coupon and lets an unused coupon be used now; onResetListener runs
 * after a coupon was used so the caller can reload its list.
 */
class DialogCouponDetail(
    private val mContext: Context,
    private val mLifecycleOwner: LifecycleOwner,
    private val mCoupon: Coupon,
    private val mViewModel: CouponViewModel,
    private val onResetListener: () -> Unit = {}
) : BindingDialogFragment<DialogCouponDetailBinding>(DialogCouponDetailBinding::inflate) {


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
        try {
            binding.run {
                UserImageLoader.setSingleImageFromList(imageViewCoupon, mCoupon.file_path_android)
                textViewCouponTitle.text = mCoupon.coupon_name
                textViewCouponIntro.text = mCoupon.contents
                textViewCouponDetailInfo.text = mCoupon.contents
                // minimun_amount is shown exactly as received, with no number formatting.
                textViewCouponCondition.text = mCoupon.minimun_amount
                // A missing start or end time leaves that side of the range empty.
                textViewCouponValidDate.text = "${mCoupon.start_time ?: ""} ~ ${mCoupon.end_time ?: ""}"
                // Only the exact string "PERCENT" shows a percent sign; other types are an amount.
                textViewKRW.text = if (mCoupon.discount_type == "PERCENT") {
                    "${mCoupon.discount}%"
                } else {
                    "${StringChecker.getFormattedNumber(mCoupon.discount)}${if (DoWhatUserConstants.isMatie) " KRW" else " 원"}"
                }
                // is_use of 1 means used: only then does the used badge show and the use buttons
                // hide. Any other value counts as unused.
                frameLayoutIsUse.visible(mCoupon.is_use == 1)
                textViewUsedDate.text = mCoupon.use_date
                linearLayoutUse.visible(mCoupon.is_use != 1)
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun setEvent() {
        try {
            binding.imageViewClose.setSafeOnClickListener {
                dismiss()
            }
            binding.textViewCouponUseLater.setSafeOnClickListener {
                // Use later only closes the dialog, and nothing is sent.
                dismiss()
            }
            binding.textViewCouponUseNow.setSafeOnClickListener {
                useCoupon()
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    private fun useCoupon() {
        mLifecycleOwner.lifecycleScope.launchWhenResumed {
            // The customer coupon and coupon sequence numbers are sent as text.
            mViewModel.useCoupon(mCoupon.customer_coupon_seq.toString(), mCoupon.coupon_seq.toString())
                .catch {
                    ErrorController.showToast(mContext, it.message ?: "")
                }
                .collect {
                    // Runs once for each value the use flow emits, and the reset callback fires
                    // before dismiss.
                    onResetListener()
                    dismiss()
                }
        }
    }
}
