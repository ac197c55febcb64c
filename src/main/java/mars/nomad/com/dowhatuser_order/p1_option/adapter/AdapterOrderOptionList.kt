/*
 * Shows an option list in which each OptionWrapper is drawn either as a group header or as a
 * selectable item, and reports taps on items through onClickOption. ListAdapter diffs submitted
 * lists with OptionWrapperDiff, and onBindViewHolder reads currentList so each row shows the
 * latest submitted list.
 */
package mars.nomad.com.dowhatuser_order.p1_option.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.torbezo.mars.dowhat2020.R
import com.torbezo.mars.dowhat2020.databinding.AdapterOrderOptionBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.string.StringChecker

import mars.nomad.com.a12_order_core.datamodel.OptionWrapper
import mars.nomad.com.a12_order_core.diff.OptionWrapperDiff
import mars.nomad.com.dowhatuser_common.info.DoWhatUserConstants

/**
 * onClickOption is a var that is read at click time, so replacing it also affects rows already
 * bound; the default ignores taps.
 */
class AdapterOrderOptionList (var onClickOption: (OptionWrapper) -> Unit = { }
) : ListAdapter<OptionWrapper,
        AdapterOrderOptionList.AdapterOptionListViewHolder>(
    OptionWrapperDiff()) {
    inner class AdapterOptionListViewHolder(private val binding: AdapterOrderOptionBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(item: OptionWrapper ) {
            try{
            // Header rows show only the header text and divider, and item rows show only
            // linearLayoutOption, so a recycled view has all three visibilities set again on every
            // bind.
            binding.textViewOptionHeader.visible(item.isHeader)
            binding.viewDivder.visible(item.isHeader)
            binding.textViewOptionHeader.text = item.option_name

            binding.linearLayoutOption.visible(!item.isHeader)
            binding.textViewOptionName.text = item.option_item_name
            // The currency suffix depends on isMatie; number formatting is left to StringChecker.
            binding.textViewOptionPrice.text ="+ ${StringChecker.getFormattedNumber(item.option_item_price)} ${if(DoWhatUserConstants.isMatie)"KRW" else "원"}"
            // Required options use a separate selector drawable, and isSelect is applied as the
            // image's selected state.
            binding.imageViewSelect.setImageResource(if(item.isRequired) R.drawable.selector_check_option_required else R.drawable.selector_check_option_selected)//필수
            binding.imageViewSelect.isSelected = item.isSelect

            // The listener is set again on every bind so that it captures the current item, not
            // the one a recycled view held before.
            binding.linearLayoutOption.setSafeOnClickListener {
                onClickOption.invoke(item)}
        } catch (e: Exception) { ErrorController.showError(e) }
    }
    }

    override fun onBindViewHolder(holder: AdapterOptionListViewHolder, position: Int) {
        try {
            val item = (currentList[position])
            holder.bind(item)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):AdapterOptionListViewHolder {
        return AdapterOptionListViewHolder(AdapterOrderOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
