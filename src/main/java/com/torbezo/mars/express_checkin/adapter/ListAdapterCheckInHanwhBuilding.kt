/*
 * Shows ExpressCheckinBuilding items as cards in a ListAdapter, which compares each submitted list
 * through HanwhaBuildingDiff to decide which rows change. onCreateViewHolder inflates one binding
 * per row, and bind then sets the building label, card color and text colors from the item's
 * isSelected and isBlock flags. bind also wires a click that forwards the item to onClickItem.
 * Exceptions raised while binding are handed to ErrorController.showError instead of propagating.
 */
package com.torbezo.mars.express_checkin.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.torbezo.mars.dowhat2020.R
import com.torbezo.mars.dowhat2020.databinding.ListAdapterCheckInHanwhaBuildingBinding
import com.torbezo.mars.express_checkin_core.diff.HanwhaBuildingDiff
import com.torbezo.mars.express_checkin_core.entity.ExpressCheckinBuilding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.click.visibility
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

/**
 * The callback defaults to an empty lambda, so without one, taps on a row have no effect.
 */
class ListAdapterCheckInHanwhBuilding(
    private val onClickItem : ((ExpressCheckinBuilding) -> Unit) = {
    }
) : ListAdapter<ExpressCheckinBuilding, ListAdapterCheckInHanwhBuilding.ListAdapterCheckInHanwhBuildingViewHolder>(
    HanwhaBuildingDiff()
)
{
    override fun onBindViewHolder(holder: ListAdapterCheckInHanwhBuildingViewHolder, position: Int) {
        try {
            // getItem reads from the list last passed to submitList; if this or bind throws, the
            // error is reported and the recycled row keeps its earlier content.
            val item = getItem(position)
            holder.bind(item)
        }catch (e : Exception) { ErrorController.showError(e) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListAdapterCheckInHanwhBuildingViewHolder {
        val binding = ListAdapterCheckInHanwhaBuildingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ListAdapterCheckInHanwhBuildingViewHolder(binding, parent)
    }

    inner class ListAdapterCheckInHanwhBuildingViewHolder(
        val binding : ListAdapterCheckInHanwhaBuildingBinding,
        val parent : View) : RecyclerView.ViewHolder(binding.root)
    {
        fun bind(item : ExpressCheckinBuilding) {
            try {
                binding.textViewBuilding.text = "${item.roomSeq}동"
                // The front label is shown only when roomSeq is exactly the string "5".
                visibility(binding.textViewFront, item.roomSeq == "5")

                // Both colors are set on every bind, so a recycled holder never keeps the previous
                // item's selection colors.
                val colorPrimary = if (item.isSelected) R.color.colorPrimaryDoWhat else R.color.colorF7
                val textColor = if (item.isSelected) R.color.colorWhite else R.color.colore99
                binding.frameLayoutRoot.setCardBackgroundColor(itemView.context.getColor(colorPrimary))
                binding.textViewBuilding.setTextColor(itemView.context.getColor(textColor))
                binding.textViewFront.setTextColor(itemView.context.getColor(textColor))

                // This runs after the isSelected text colors and overrides them, so a blocked item
                // gets grey text even when selected, while its card background still follows
                // isSelected.
                if(item.isBlock){
                    binding.textViewFront.setTextColor(itemView.context.getColor(R.color.colore33999999))
                    binding.textViewBuilding.setTextColor(itemView.context.getColor(R.color.colore33999999))
                }

                binding.frameLayoutRoot.setSafeOnClickListener {
                    // The listener is replaced on each bind and captures this item, so blocked
                    // items ignore taps entirely.
                    if(item.isBlock) return@setSafeOnClickListener
                    onClickItem(item)
                }
            }catch (e : Exception) { ErrorController.showError(e) }
        }
    }
}
