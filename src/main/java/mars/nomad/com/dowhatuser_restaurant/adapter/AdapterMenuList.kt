/*
 * Lists one restaurant's menus in a RecyclerView, diffed with RestaurantMenuDiff. Each row shows
 * the name, the intro, the formatted price and an optional image. The adapter tells each holder
 * whether it is binding the last position, so that row can drop its divider. The image card
 * depends on both the showImage flag and the menu's file_path_list.
 */
package mars.nomad.com.dowhatuser_restaurant.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.torbezo.mars.dowhat2020.databinding.AdapterMenuListBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.string.StringChecker

import mars.nomad.com.a7_restaurant_core.diff.RestaurantMenuDiff
import mars.nomad.com.a7_restaurant_core.entity.RestaurantMenu2020
import mars.nomad.com.dowhatuser_common.image.UserImageLoader

/**
 * Full menu list of one restaurant. With showImage the menu's first image is shown when it has
 * one; images are loaded with the given company and hotel seq, or the user's own when null.
 */
class AdapterMenuList(
    private val showImage: Boolean,
    private val mCustomCompanySeq: String? = null,
    private val mCustomHotelSeq: String? = null
) : ListAdapter<RestaurantMenu2020, AdapterMenuList.AdapterMenuListViewHolder>(RestaurantMenuDiff()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterMenuListViewHolder {
        val binding = AdapterMenuListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AdapterMenuListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AdapterMenuListViewHolder, position: Int) {
        try {
            // isLast compares the position with the current itemCount; with 5 items only position
            // 4 gets true.
            holder.bind(getItem(position), position == itemCount - 1)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    inner class AdapterMenuListViewHolder(val binding: AdapterMenuListBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(item: RestaurantMenu2020, isLast: Boolean) {
            try {
                // When showImage is false or file_path_list fails StringChecker.isStringNotNull,
                // the card is hidden and no image load starts for the row.
                val hasImage = showImage && StringChecker.isStringNotNull(item.file_path_list)
                binding.cardViewMenu.visible(hasImage)
                if (hasImage) {
                    // Null custom seqs are passed through unchanged to the loader.
                    UserImageLoader.setSingleImageFromList(
                        binding.imageViewResMenuImage, item.file_path_list,
                        customCompanySeq = mCustomCompanySeq, customHotelSeq = mCustomHotelSeq
                    )
                }
                binding.textViewMenuName.text = item.getMenuName()
                binding.textViewResMenuInfo.text = item.getMenuIntro()
                binding.textViewResMenuPrice.text = StringChecker.getFormattedNumber(item.price).toString()
                // No divider under the last row.
                binding.viewLiner.visible(!isLast)
            } catch (e: Exception) {
                ErrorController.showError(e)
            }
        }
    }
}
