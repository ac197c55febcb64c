/*
 * Shows restaurants in a RecyclerView through ListAdapter, which uses Restaurant2020Diff to work
 * out which rows changed when a new list is submitted. onCreateViewHolder inflates one binding per
 * row, and onBindViewHolder looks up the item for a position and passes it to the holder's bind.
 * bind sets the ad card, the outer margins that depend on position, the name, the thumbnail and
 * the click handler. Clicks go to the onClickItem callback, which does nothing by default.
 * Exceptions thrown while binding are caught and passed to ErrorController instead of being
 * rethrown.
 */
package mars.nomad.com.dowhatuser_restaurant.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torbezo.mars.dowhat2020.databinding.AdapterRestaurantItemBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.notNullOrEmpty
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.click.visibility
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.util.SizeUtil
import mars.nomad.com.a7_restaurant_core.diff.Restaurant2020Diff
import mars.nomad.com.a7_restaurant_core.entity.Restaurant2020
import mars.nomad.com.dowhatuser_common.image.UserImageLoader

class AdapterRestaurantItem(
    private val onClickItem: (Restaurant2020) -> Unit = {}
) : ListAdapter<Restaurant2020, AdapterRestaurantItem.AdapterRestaurantItemViewHolder>(Restaurant2020Diff())  {

    // Declared inner so bind can read the outer adapter's currentList when it checks for the last
    // row.
    inner class AdapterRestaurantItemViewHolder(val binding: AdapterRestaurantItemBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Restaurant2020) {
            try {
                // The ad card is visible only when item.ad_id passes notNullOrEmpty, and is hidden
                // again for rows without one.
                binding.cardViewAd.visibility(item.ad_id.notNullOrEmpty())

                /** Margin */
                val layoutParams = binding.linearLayoutCell.layoutParams as ViewGroup.MarginLayoutParams
                // Position 0 is checked first, so in a one-item list, where index 0 is also
                // lastIndex, the row gets 25dp on top and 0dp at the bottom.
                when (bindingAdapterPosition) {
                    0 -> {
                        layoutParams.topMargin = SizeUtil.getDpToPixel(itemView.context, 25)
                        layoutParams.bottomMargin = SizeUtil.getDpToPixel(itemView.context, 0)
                    }
                    // Every branch sets both margins because holders are recycled; a holder reused
                    // from row 0 would otherwise keep its 25dp top margin.
                    currentList.lastIndex -> {
                        layoutParams.topMargin = SizeUtil.getDpToPixel(itemView.context, 0)
                        layoutParams.bottomMargin = SizeUtil.getDpToPixel(itemView.context, 25)
                    }
                    else -> {
                        layoutParams.topMargin = SizeUtil.getDpToPixel(itemView.context, 0)
                        layoutParams.bottomMargin = SizeUtil.getDpToPixel(itemView.context, 0)
                    }
                }
                // Assigning the params back makes the view lay itself out again with the new
                // margins.
                binding.linearLayoutCell.layoutParams = layoutParams

                binding.textViewRestaurantName.text = item.restaurant_name
                UserImageLoader.setSingleImageFromList(
                    binding.imageViewRestaurantIcon,
                    item.thumb_path_list
                )

                // A new listener is set on each bind and captures the current item, so a recycled
                // holder reports the restaurant it now shows.
                binding.linearLayoutCell.setSafeOnClickListener {
                    onClickItem(item)
                }
            } catch (e: Exception) {
                ErrorController.showError(e)
            }
        }
    }

    // The try also covers getItem, so a failed lookup is reported instead of crashing the list.
    override fun onBindViewHolder(holder: AdapterRestaurantItemViewHolder, position: Int) {
        try {
            val item = getItem(position)
            holder.bind(item)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    // The binding is inflated with attachToParent set to false because RecyclerView attaches the
    // row view itself.
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AdapterRestaurantItemViewHolder =
        AdapterRestaurantItemViewHolder(
            AdapterRestaurantItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
}
