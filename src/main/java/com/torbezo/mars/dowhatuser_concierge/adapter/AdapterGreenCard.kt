/*
 * Lists green cards in a RecyclerView, showing each card's title and marking its cell as selected
 * from the item's isSelected flag. A tap only passes the item to onClickItem and never changes the
 * flag itself. To move the highlight, the caller must submit a new list, which ListAdapter diffs
 * with GreenCard2020Diff and rebinds through onBindViewHolder and bind.
 */
package com.torbezo.mars.dowhatuser_concierge.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torbezo.mars.dowhat2020.databinding.AdapterGreenCardBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.a4_concierge_core.diff.GreenCard2020Diff
import mars.nomad.com.a4_concierge_core.entity.GreenCard2020

class AdapterGreenCard(private val onClickItem: (GreenCard2020) -> Unit = {}) :
    ListAdapter<GreenCard2020, AdapterGreenCard.AdapterGreenCardViewHolder>(GreenCard2020Diff()) {

    // Binding errors are caught here and sent to ErrorController.showError instead of propagating.
    override fun onBindViewHolder(holder: AdapterGreenCardViewHolder, position: Int) {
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
    ): AdapterGreenCardViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        val binding = AdapterGreenCardBinding.inflate(inflater, parent, false)

        return AdapterGreenCardViewHolder(binding)
    }

    inner class AdapterGreenCardViewHolder(val binding: AdapterGreenCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: GreenCard2020) {
            try {
                binding.apply {
                    textViewName.text = item.greencard_title

                    // View.isSelected switches the cell into the selected drawable state. It is
                    // set on every bind, so a recycled cell cannot keep a highlight from the item
                    // it showed before.
                    linearLayoutCell.isSelected = item.isSelected

                    // The listener is replaced on each bind, so the callback receives the item now
                    // shown in this cell.
                    linearLayoutCell.setSafeOnClickListener {
                        onClickItem(item)
                    }

                }
            } catch (e: Exception) {
                ErrorController.showError(e)
            }
        }
    }
}
