/*
 * Displays a list of MyCoupon entries in a RecyclerView, with MyCouponDiff deciding which rows
 * change when a new list is submitted. Each row shows a company name, a count and a hotel logo,
 * and forwards taps to the onClick callback. Exceptions during creation and binding are reported
 * through ErrorController rather than thrown.
 */
package com.torbezo.mars.dowhatuser_coupon.p1_user.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torbezo.mars.dowhat2020.databinding.AdapterMyCouponListBinding
import com.torbezo.mars.dowhatuser_coupon_core.diff.MyCouponDiff
import com.torbezo.mars.dowhatuser_coupon_core.entity.MyCoupon
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.util.SizeUtil
import mars.nomad.com.dowhatuser_common.image.UserImageLoader
import mars.nomad.com.l2_baseview.info.ViewConstants

/**
 * The context is used only to convert 32dp to pixels when sizing rows.
 */
class AdapterMyCouponList(
    private val context: Context,
    internal val onClick: (MyCoupon) -> Unit,
) : ListAdapter<MyCoupon, AdapterMyCouponList.AdapterUserCouponListViewHolder>(MyCouponDiff()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterUserCouponListViewHolder {
        val binding = AdapterMyCouponListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Height is set once per created holder, so recycled rows keep it across binds.
        try {
            // Root height is 68% of the screen width minus 32dp.
            val width = ((ViewConstants.SCREEN_WIDTH - SizeUtil.getDpToPixel(context, 32)) * 0.68).toInt()
            // For example, SCREEN_WIDTH 1080 and 32dp = 96px give (1080 − 96) × 0.68 = 669.12,
            // which toInt truncates to 669.
            ViewConstants.changeHeight(width, binding.frameLayoutRoot)
        } catch (e: Exception) {
            // If sizing fails, the holder is still returned with the layout's inflated height.
            ErrorController.showError(e)
        }

        return AdapterUserCouponListViewHolder(binding)
    }

    override fun onBindViewHolder(holder : AdapterUserCouponListViewHolder, position : Int) {
        try {
            val item = getItem(position)
            holder.bind(item)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    inner class AdapterUserCouponListViewHolder(private val binding : AdapterMyCouponListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item : MyCoupon) {
            try {
                binding.run {
                    textViewHotelName.text = item.company_name
                    textViewCount.text = item.cnt.toString()

                    UserImageLoader.loadImage(
                        imageViewLogo,
                        item.hotel_logo
                    )

                    // The listener is replaced on each bind, so a recycled row reports its current
                    // coupon rather than an earlier one.
                    frameLayoutRoot.setSafeOnClickListener {
                        onClick(item)
                    }
                }
            } catch (e: Exception) {
                ErrorController.showError(e)
            }
        }
    }
}
