/*
 * Shows cart lines of Concierge2020 items in a RecyclerView, with quantity controls. ListAdapter
 * diffs each submitted list with Concierge2020Diff, and onBindViewHolder passes the item at each
 * position to the holder's bind. bind fills the name, price, free-count, count and option views
 * and hides the divider on the first row. Plus, minus and delete taps only hand the item to the
 * constructor callbacks, so any change to the cart must come back as a new submitted list.
 */
package com.torbezo.mars.dowhatuser_concierge.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.dowhat2020.databinding.AdapterConciergeCartBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.string.StringChecker
import mars.nomad.com.a4_concierge_core.diff.Concierge2020Diff
import mars.nomad.com.a4_concierge_core.entity.Concierge2020

class AdapterConciergeCart(
    private val onClickPlus: (Concierge2020) -> Unit = {},
    private val onClickMinus: (Concierge2020) -> Unit = {},
    private val onClickDelete: (Concierge2020) -> Unit = {}
) :
    ListAdapter<Concierge2020, AdapterConciergeCart.AdapterConciergeCartViewHolder>(
        Concierge2020Diff()
    ) {

    // Any exception from reading or binding the item is caught and passed to
    // ErrorController.showError, so it does not propagate out of the RecyclerView layout pass.
    override fun onBindViewHolder(holder: AdapterConciergeCartViewHolder, position: Int) {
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
    ): AdapterConciergeCartViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        val binding = AdapterConciergeCartBinding.inflate(inflater, parent, false)

        return AdapterConciergeCartViewHolder(binding)
    }

    // The holder is inner so bind can read the adapter's currentList and the three click
    // callbacks.
    inner class AdapterConciergeCartViewHolder(val binding: AdapterConciergeCartBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Concierge2020) {
            try {
                binding.apply {
                    textViewItemName.text = item.concierge_name

                    visible(textViewKRW, item.price > 0)

                    // A price of zero or below shows the literal text "SERVICE" instead of a
                    // number. For example, price 0 shows "SERVICE" and hides the KRW label above,
                    // while price 12000 shows the formatted number.
                    textViewPrice.text =
                        if (item.price > 0) StringChecker.getFormattedNumber(item.price).toString() else "SERVICE"

                    // The free-count label appears only for paid items that have a day or night
                    // free count. A night free count takes priority in the text below, so free_cnt
                    // 3 with a night count of 1 shows 1.
                    visible(textViewDayLimitCnt, (item.free_cnt > 0 || item.hasNightFreeCount()) && item.price > 0)
                    // "!@" in the text is replaced with the free count
                    textViewDayLimitCnt.text = LanguagePack.getText(
                        "myhotel_03_smart_order_01_list_07",
                        "!@\uac1c \ubb34\ub8cc"
                    )
                        .replace(
                            "!@",
                            if (item.hasNightFreeCount()) item.getNightFreeCount().toString() else item.free_cnt.toString()
                        )

                    textViewCount.text = item.count.toString()

                    textViewOption.apply {
                        // The option line is hidden when no options are selected, but its text is
                        // still set from getUiOption.
                        visible(this, item.getSelectedOptionList().isNotEmpty())
                        text = item.getUiOption()
                    }

                    // The divider is hidden for any item equal to the first entry of currentList.
                    // Because != compares with equals, a duplicate of the first item would also
                    // lose its divider.
                    visible(viewDivder, item != currentList.first())

                    // Listeners are set on every bind, so each callback receives the item bound in
                    // this call.
                    frameLayoutMinus.setSafeOnClickListener {
                        onClickMinus(item)
                    }

                    frameLayoutPlus.setSafeOnClickListener {
                        onClickPlus(item)
                    }

                    imageViewDelete.setSafeOnClickListener {
                        onClickDelete(item)
                    }
                }
            } catch (e: Exception) {
                ErrorController.showError(e)
            }
        }
    }
}
