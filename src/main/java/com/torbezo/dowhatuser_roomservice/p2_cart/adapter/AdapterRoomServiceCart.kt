/*
 * Shows the room-service cart as a RecyclerView list, one row per RoomService, with ListAdapter
 * using RoomServiceDiff to compare list updates. onCreateViewHolder inflates a row binding, and
 * onBindViewHolder takes the item at the position and passes it to the inner holder's bind. bind
 * fills the row's text, shows or hides parts of the row, and sets click listeners that hand cart
 * changes to the shared RoomServiceCartViewModel. Exceptions thrown while binding are caught and
 * passed to ErrorController.
 */
package com.torbezo.dowhatuser_roomservice.p2_cart.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torbezo.dowhatuser_roomservice.p2_cart.presentation.RoomServiceCartViewModel
import com.torbezo.mars.dowhat2020.databinding.AdapterRoomserviceCartBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.a5_roomservice_core.diff.RoomServiceDiff
import mars.nomad.com.a5_roomservice_core.entity.RoomService

class AdapterRoomServiceCart(
    val context: Context,
    val mViewModel: RoomServiceCartViewModel
) :
    ListAdapter<RoomService, AdapterRoomServiceCart.AdapterRoomServiceCartViewHolder>(RoomServiceDiff()) {
    override fun onBindViewHolder(holder: AdapterRoomServiceCartViewHolder, position: Int) {
        try {
            val item = getItem(position)
            holder.bind(item)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AdapterRoomServiceCartViewHolder {
        val inflater = LayoutInflater.from(parent.context);
        val binding = AdapterRoomserviceCartBinding.inflate(inflater, parent, false)
        return AdapterRoomServiceCartViewHolder(binding)
    }

    /**
     * Inner so that bind can read the outer adapter's context, mViewModel and currentList.
     */
    inner class AdapterRoomServiceCartViewHolder(private val binding: AdapterRoomserviceCartBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: RoomService) {
            try {
                binding.textViewItemName.text = item.roomservice_name
                binding.textViewPrice.text = item.getUiPrice(false, true)
                binding.textViewCount.text = item.count.toString()
                // The option line is shown only when the item has at least one selected option.
                binding.textViewOption.apply {
                    visible(item.getSelectedOptionList().isNotEmpty())
                    this.text = item.getUiOption()
                }
                // Delivery-fee rows hide the count controls, so their quantity cannot be changed
                // from this row.
                binding.linearLayoutCount.visible(!item.isDeliveryFee())
                // Hides the divider on the last row: with 3 items, rows 0 and 1 show it and row 2
                // does not.
                binding.viewDivider.visible(bindingAdapterPosition < currentList.size - 1)

                binding.frameLayoutMinus.setOnClickListener {
                    mViewModel.removeCartItem(item)
                }
                // Calls the same method as the minus button, but with the extra true argument.
                binding.imageViewDelete.setOnClickListener {
                    mViewModel.removeCartItem(item, true)
                }
                // addCartItem runs only if checkRoomPermission calls this callback. mMinOrderPrice
                // is read when the button is clicked, not when the row is bound.
                binding.frameLayoutPlus.setOnClickListener {
                    mViewModel.checkRoomPermission(context, item) {
                        mViewModel.addCartItem(context, item, minOrderPrice = mViewModel.mMinOrderPrice.value)
                    }
                }
            } catch (e: Exception) {
                ErrorController.showError(e)
            }
        }
    }
}
