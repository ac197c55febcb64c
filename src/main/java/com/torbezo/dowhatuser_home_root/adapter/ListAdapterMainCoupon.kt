/*
 * Shows coupons in a RecyclerView list, using `CouponDiff` to work out which rows changed when a
 * new list is submitted. `onCreateViewHolder` inflates each row and sizes its height from the
 * screen width. `onBindViewHolder` passes the coupon at that position to the holder's `bind`,
 * which fills in the image, the title and the discount with its unit, then attaches the tap
 * callback. Exceptions are reported through `ErrorController` instead of being thrown, so one
 * broken row does not stop the list from drawing.
 */
package com.torbezo.dowhatuser_home_root.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torbezo.mars.dowhat2020.databinding.AdapterMainCouponBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.string.StringChecker
import mars.nomad.com.dowhatuser_common.db.Coupon
import mars.nomad.com.dowhatuser_common.diff.CouponDiff
import mars.nomad.com.dowhatuser_common.image.UserImageLoader
import mars.nomad.com.dowhatuser_common.info.DoWhatUserConstants
import mars.nomad.com.l2_baseview.info.ViewConstants

/**
 * `onClickItem` receives the tapped coupon; it defaults to doing nothing.
 */
class ListAdapterMainCoupon(val onClickItem: (item: Coupon) -> Unit = {}):
    ListAdapter<Coupon, ListAdapterMainCoupon.ListAdapterMainCouponViewHolder>(CouponDiff()) {

    inner class ListAdapterMainCouponViewHolder(private val binding: AdapterMainCouponBinding):RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Coupon) {
            try {
                with(binding) {
                    with(item) {
                        UserImageLoader.loadImage(imageViewImage, file_path_android)
                        textViewTitle.text = coupon_name

                        // Only the exact value "PERCENT" shows the raw discount followed by "%".
                        // Any other type, including null, is shown as a formatted amount with a
                        // currency suffix.
                        if (discount_type == "PERCENT") {
                            textViewPrice.text = discount.toString()
                            textViewKRW.text = "%"
                        } else {
                            textViewPrice.text = StringChecker.getFormattedNumber(discount)
                                .toString()
                            textViewKRW.text =
                                if (DoWhatUserConstants.isMatie) " KRW" else " 원"
                        }

                        // The listener captures the `item` from this bind call. A recycled holder
                        // is bound again and gets a new listener, so a tap always reports the
                        // coupon currently shown.
                        frameLayoutRoot.setSafeOnClickListener {
                            try {
                                onClickItem.invoke(item)
                            } catch (e: Exception) {
                                ErrorController.showError(e)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                ErrorController.showError(e)
            }
        }
    }

    override fun onBindViewHolder(holder: ListAdapterMainCouponViewHolder, position: Int) {
        try {
            // `getItem` reads from the list most recently submitted to this adapter.
            val item = getItem(position)

            holder.bind(item)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListAdapterMainCouponViewHolder {
        val binding = AdapterMainCouponBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            try {
                // Height keeps a 186:328 ratio to the screen width
                ViewConstants.changeHeight((186.0 * ViewConstants.SCREEN_WIDTH / 328.0).toInt(), frameLayoutRoot, false)
            } catch (e: Exception) {
                ErrorController.showError(e)
            }
        }

        return ListAdapterMainCouponViewHolder(binding)
    }
}
