/*
 * Shows a list of Coupon records in a RecyclerView. Each row has the coupon's image, name,
 * discount, used state and an optional selection mark. ListAdapter diffs new lists with
 * CouponDiff. onCreateViewHolder inflates the row binding, and onBindViewHolder hands the item to
 * the holder's bind, which runs initView and then setEvent. Exceptions thrown during binding go to
 * ErrorController instead of propagating. One BlurUtility instance is shared by every holder.
 */
package com.torbezo.mars.dowhatuser_coupon.p0_room.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.torbezo.mars.dowhat2020.databinding.AdapterCouponListBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.string.StringChecker
import com.torbezo.mars.nsdefaultprojectsettings.util.SizeUtil

import mars.nomad.com.dowhatuser_common.db.Coupon
import mars.nomad.com.dowhatuser_common.diff.CouponDiff
import mars.nomad.com.dowhatuser_common.image.UserImageLoader
import mars.nomad.com.dowhatuser_common.info.DoWhatUserConstants
import mars.nomad.com.dowhatuser_common.util.BlurUtility
import mars.nomad.com.l2_baseview.info.ViewConstants

class AdapterCouponList(private var useCheckBox: Boolean = false,
                        val onClickItem: (rCoupon: Coupon) -> Unit = {})
    : ListAdapter<Coupon, AdapterCouponList.AdapterCouponListViewHolder>(CouponDiff()) {

    private val mBlurUtility = BlurUtility()

    init {
        // Called in init because RecyclerView rejects a stable-ids change once an observer is
        // registered; it relies on getItemId giving each coupon a unique, unchanging id.
        setHasStableIds(true)
    }

    override fun onBindViewHolder(holder: AdapterCouponListViewHolder, position: Int) {
        try {
            val rCoupon = getItem(position)
            holder.bind(rCoupon)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterCouponListViewHolder {
        return AdapterCouponListViewHolder(
            AdapterCouponListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemId(position: Int): Long {
        // The id is coupon_seq widened to Long, so two coupons with the same coupon_seq would
        // share an id.
        return getItem(position).coupon_seq.toLong()
    }

    inner class AdapterCouponListViewHolder(val binding: AdapterCouponListBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(rCoupon: Coupon) {
            try {
                initView(rCoupon)
                setEvent(rCoupon)
            } catch (e: Exception) {
                ErrorController.showError(e)
            }
        }

        fun initView(rCoupon: Coupon) {
            try {
                // Card height follows the available screen width
                val thumbnailWidth = (ViewConstants.SCREEN_WIDTH - SizeUtil.getDpToPixel(itemView.context, 48)) * 0.57
                ViewConstants.changeHeight(thumbnailWidth.toInt(), binding.cardViewRoot)

                UserImageLoader.setSingleImageFromList(binding.imageViewCoupon, rCoupon.file_path_android)

                mBlurUtility.registerBlurViewAction(binding.linearLayoutTopBarWrapper, binding.linearLayoutCell)

                binding.textViewTitle.text = rCoupon.coupon_name

                // The match is exact and case-sensitive, so any other value, including null, takes
                // the amount branch, where isMatie picks the currency suffix.
                if (rCoupon.discount_type == "PERCENT") {
                    binding.textViewPrice.text = rCoupon.discount.toString()
                    binding.textViewKRW.text = "%"
                } else {
                    binding.textViewPrice.text = StringChecker.getFormattedNumber(rCoupon.discount).toString()
                    binding.textViewKRW.text = if (DoWhatUserConstants.isMatie) " KRW" else " 원"
                }

                // Only an is_use value of exactly 1 shows the overlay, but use_date is written
                // either way.
                binding.frameLayoutIsUse.visible(rCoupon.is_use == 1)
                binding.textViewUsedDate.text = rCoupon.use_date

                binding.imageViewSelection.visible(useCheckBox)
                // Both the visibility and the selected state are set on every bind, so a recycled
                // row does not keep the previous coupon's state.
                binding.imageViewSelection.isSelected = rCoupon.isSelected
            } catch (e: Exception) {
                ErrorController.showError(e)
            }
        }

        fun setEvent(rCoupon: Coupon) {
            try {
                // Each bind replaces the listener, so a click reports the coupon currently shown
                // in this row.
                binding.cardViewRoot.setSafeOnClickListener {
                    onClickItem(rCoupon)
                }
            } catch (e: Exception) {
                ErrorController.showError(e)
            }
        }
    }
}
