/*
 * Shows Manual2020 entries as cards in a RecyclerView, and ManualDiff decides which items changed
 * when a new list is submitted. onCreateViewHolder sets each card's height once at inflation. The
 * view holder's bind then sets the edge margins by adapter position, loads the thumbnail, shows
 * the name and wires the click to onClickItem. Exceptions raised while creating or binding are
 * passed to ErrorController.showError and do not propagate.
 */
package mars.nomad.com.dowhatuser_manual.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.torbezo.mars.dowhat2020.databinding.AdapterManualItemBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.util.SizeUtil

import mars.nomad.com.a3_manual_core.diff.ManualDiff
import mars.nomad.com.a3_manual_core.entity.Manual2020
import mars.nomad.com.dowhatuser_common.image.UserImageLoader
import mars.nomad.com.l2_baseview.info.ViewConstants

class AdapterManaulItem(
        private val context: Context,
        private val onClickItem: (Manual2020) -> Unit = {}
): ListAdapter<Manual2020, AdapterManaulItem.AdapterManaulItemViewHolder>(ManualDiff()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterManaulItemViewHolder {
        val binding = AdapterManualItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        try {
            // Card height is 60% of SCREEN_WIDTH, truncated to Int; for example, a width of 1080
            // gives 648. It is set at creation, so recycled holders keep it without bind redoing
            // it.
            ViewConstants.changeHeight((ViewConstants.SCREEN_WIDTH * 0.6).toInt(), binding.cardViewRoot)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }

        return AdapterManaulItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AdapterManaulItemViewHolder, position: Int) {
        try {
            holder.bind(getItem(position))
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }


    // Declared inner so that bind can read the adapter's context, currentList and onClickItem.
    inner class AdapterManaulItemViewHolder(private val binding: AdapterManualItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Manual2020) {
            try {
                (binding.cardViewRoot.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // Only the first and last cards get 15dp of extra spacing. Position 0 is
                    // matched first, so a single-item list gets only the top margin.
                    when(bindingAdapterPosition) {
                        0 -> {
                            topMargin = SizeUtil.getDpToPixel(context, 15)

                            bottomMargin = SizeUtil.getDpToPixel(context, 0)
                        }
                        currentList.lastIndex -> {
                            topMargin = SizeUtil.getDpToPixel(context, 0)

                            bottomMargin = SizeUtil.getDpToPixel(context, 15)
                        }
                        else -> {
                            topMargin = SizeUtil.getDpToPixel(context, 0)

                            bottomMargin = SizeUtil.getDpToPixel(context, 0)
                        }
                    }

                    // Assigning the edited params back makes the view take up the new margins.
                    binding.cardViewRoot.layoutParams = this
                }

                UserImageLoader.loadImage(binding.imageViewBg,  item.thumb_path_list)

                binding.textViewManualName.text = item.manual_name

                // The lambda captures the item from this bind, so a recycled holder reports the
                // item it was most recently bound to.
                binding.cardViewRoot.setSafeOnClickListener { onClickItem(item) }
            } catch (e: Exception){
                ErrorController.showError(e)
            }
        }
    }



}
