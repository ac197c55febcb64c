/*
 * Renders ExpressCheckinRoom items as selectable room cards through a ListAdapter that uses
 * ExpressCheckinRoomDiff to compare submitted lists. onCreateViewHolder inflates one binding per
 * row. bind maps isSelected to the check image's selected state, the background color and opacity,
 * and the title color, then forwards card taps to onClickItem. Exceptions raised while binding are
 * reported through ErrorController.showError.
 */
package com.torbezo.mars.express_checkin.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.torbezo.mars.dowhat2020.R
import com.torbezo.mars.dowhat2020.databinding.AdapterExpressCheckinRoomBinding
import com.torbezo.mars.express_checkin_core.diff.ExpressCheckinRoomDiff
import com.torbezo.mars.express_checkin_core.entity.ExpressCheckinRoom
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

class ListAdapterExpressCheckinRoom(
    private val onClickItem : ((ExpressCheckinRoom)->Unit) = {}
) : ListAdapter<ExpressCheckinRoom, ListAdapterExpressCheckinRoom.ListAdapterExpressCheckinRoomTypeViewHolder>(
    ExpressCheckinRoomDiff()
)
{
    override fun onBindViewHolder(holder: ListAdapterExpressCheckinRoomTypeViewHolder, position: Int) {
        try {
            // A failure here or in bind is only reported, so the row stays as it was last bound.
            val item = getItem(position)
            holder.bind(item)
        }catch (e : Exception) { ErrorController.showError(e) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListAdapterExpressCheckinRoomTypeViewHolder {
        val binding = AdapterExpressCheckinRoomBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ListAdapterExpressCheckinRoomTypeViewHolder(binding)
    }

    inner class ListAdapterExpressCheckinRoomTypeViewHolder(val binding : AdapterExpressCheckinRoomBinding) : RecyclerView.ViewHolder(binding.root)
    {
        fun bind(item : ExpressCheckinRoom) {
            try {
                // The title is roomNo followed by the suffix "호".
                binding.textViewTitle.text = "${item.roomNo}호"
                // The check image's selected state, and so any state-dependent drawable, follows
                // the item's selection.
                binding.imageViewCheck.isSelected = item.isSelected
                binding.imageViewBg.setBackgroundColor(
                    ContextCompat.getColor(itemView.context, if(item.isSelected) R.color.colorResortPrimary else R.color.colorMatieAEB2BB)
                )
                // The title colors are fixed hex values rather than resources: white on the
                // selected background, black otherwise.
                binding.textViewTitle.setTextColor(Color.parseColor(if(item.isSelected) "#FFFFFF" else "#000000"))
                // Unselected rooms show the grey background at 0.1 alpha, which is nearly
                // transparent; selected rooms show it fully opaque.
                binding.imageViewBg.alpha = if(item.isSelected) 1f else 0.1f

                // There is no blocked check here, so every tap reaches onClickItem, including taps
                // on an already selected room.
                binding.cardViewRoot.setSafeOnClickListener {
                    onClickItem(item)
                }
            }catch (e : Exception) { ErrorController.showError(e) }
        }
    }
}
