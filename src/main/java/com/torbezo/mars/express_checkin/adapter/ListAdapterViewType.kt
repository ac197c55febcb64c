/*
 * Shows a RecyclerView list of ExpressCheckinViewType items, each with a title, an image and a
 * selected state, and fades items that cannot be selected. ListAdapter uses
 * ExpressCheckinViewTypeDiff to work out list updates. Each row's binding is inflated when its
 * holder is created, and bind then fills it from the item at that position. Exceptions thrown
 * while binding go to ErrorController instead of reaching the RecyclerView.
 */
package com.torbezo.mars.express_checkin.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.torbezo.mars.dowhat2020.databinding.AdapterViewTypeBinding
import com.torbezo.mars.express_checkin_core.diff.ExpressCheckinViewTypeDiff
import com.torbezo.mars.express_checkin_core.entity.ExpressCheckinViewType
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

/**
 * The click callback defaults to a no-op, so a read-only list can be built without one.
 */
class ListAdapterViewType(
    private val onClickItem: (ExpressCheckinViewType) -> Unit = {}
) : ListAdapter<ExpressCheckinViewType, ListAdapterViewType.ListAdapterViewTypeViewHolder>(ExpressCheckinViewTypeDiff())
{
    override fun onBindViewHolder(holder: ListAdapterViewTypeViewHolder, position: Int) {
        try {
            holder.bind(getItem(position))
        }
        catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ListAdapterViewTypeViewHolder {
        val binding = AdapterViewTypeBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ListAdapterViewTypeViewHolder(binding)
    }

    inner class ListAdapterViewTypeViewHolder(val binding: AdapterViewTypeBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ExpressCheckinViewType){
            try{
                binding.textViewTitle.text = item.title
                // Items that cannot be selected are drawn at 0.2 alpha so they look disabled.
                binding.textViewTitle.alpha = if(item.canSelect) 1.0f else 0.2f
                binding.imageView.alpha = if(item.canSelect) 1.0f else 0.2f
                binding.root.isSelected = item.isSelected
                binding.imageView.setImageResource(item.imageResId)

                // The listener is set again on every bind, so a recycled holder invokes the
                // callback with its current item.
                binding.root.setSafeOnClickListener {
                    // Clicks on items that cannot be selected are ignored.
                    if(item.canSelect)
                        onClickItem(item)
                }
            }
            catch (e: Exception) {
                ErrorController.showError(e)
            }

        }

    }
}
