/*
 * Shows restaurant categories as RecyclerView cells with a name, a thumbnail and a click callback.
 * ListAdapter with RestaurantCategoryDiff works out list changes. Each cell's height is fixed when
 * its holder is created. Each bind sets the text, the image and the click. Exceptions are sent to
 * ErrorController.
 */
package mars.nomad.com.dowhatuser_restaurant.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.torbezo.mars.dowhat2020.databinding.AdapterRestaurantCategoryBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.util.SizeUtil

import mars.nomad.com.a7_restaurant_core.diff.RestaurantCategoryDiff
import mars.nomad.com.a7_restaurant_core.entity.RestaurantCategory2020
import mars.nomad.com.dowhatuser_common.image.UserImageLoader
import mars.nomad.com.l2_baseview.info.ViewConstants

class AdapterRestaurantCategory(
    private val onClickItem: (RestaurantCategory2020) -> Unit = {}
) : ListAdapter<RestaurantCategory2020, AdapterRestaurantCategory.AdapterRestaurantCategoryViewHolder>(RestaurantCategoryDiff()) {

    override fun onBindViewHolder(holder: AdapterRestaurantCategoryViewHolder, position: Int) {
        try {
            val item = getItem(position)
            holder.bind(item)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterRestaurantCategoryViewHolder {
        val binding = AdapterRestaurantCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        try {
            // Height is half of the screen width left after subtracting 48dp. For example, if 48dp
            // converts to 144 px on a 1080 px screen, the height is (1080 - 144) / 2 = 468 px.
            val typeHeight: Int = ((ViewConstants.SCREEN_WIDTH - SizeUtil.getDpToPixel(binding.linearLayoutCell.context, 48)) / 2).toInt()
            ViewConstants.changeHeight(typeHeight, binding.linearLayoutCell)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }

        // The holder is returned even if resizing threw, and the cell keeps its layout height.
        return AdapterRestaurantCategoryViewHolder(binding)
    }

    inner class AdapterRestaurantCategoryViewHolder(val binding: AdapterRestaurantCategoryBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(item: RestaurantCategory2020) {
            try {
                binding.textViewRestaurantType.text = item.category_name
                // Unlike the menu adapter, no company or hotel seq is passed to the image loader.
                UserImageLoader.setSingleImageFromList(binding.imageViewRestaurantIcon, item.thumb_path_list)

                // The listener is rebound on each bind, so a recycled cell passes its current
                // category to onClickItem.
                binding.linearLayoutCell.setSafeOnClickListener {
                    onClickItem(item)
                }
            } catch (e: Exception) {
                ErrorController.showError(e)
            }
        }
    }
}
