/*
 * Shows tour categories in a RecyclerView grid of clickable cells, each with a category name and a
 * thumbnail, and passes a tapped category to the supplied callback. ListAdapter compares submitted
 * lists with TourCategoryDiff. onCreateViewHolder inflates a cell and sets its height once, and
 * onBindViewHolder looks up the item and hands it to the holder's bind. Exceptions go to
 * ErrorController.showError and are not rethrown.
 */
package mars.nomad.com.dowhatuser_tour.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.torbezo.mars.dowhat2020.databinding.AdapterTourCategoryBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.util.SizeUtil

import mars.nomad.com.a6_tour_core.diff.TourCategoryDiff
import mars.nomad.com.a6_tour_core.entity.TourCategory
import mars.nomad.com.dowhatuser_common.image.UserImageLoader
import mars.nomad.com.l2_baseview.info.ViewConstants

class AdapterTourCategory(
    private val onClickItem: (TourCategory) -> Unit = {}
) :
    ListAdapter<TourCategory, AdapterTourCategory.AdapterTourCategoryViewHolder>(TourCategoryDiff()) {

    inner class AdapterTourCategoryViewHolder(val binding: AdapterTourCategoryBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: TourCategory) {
            try {
                binding.textViewTouristType.text = item.category_name

                // The image is picked by UserImageLoader.setSingleImageFromList from the
                // category's thumb_path_list.
                UserImageLoader.setSingleImageFromList(binding.imageViewTouristIcon, item.thumb_path_list)

                // Each bind replaces the listener, so a recycled holder reports the category it
                // currently shows, not an earlier one.
                binding.linearLayoutCell.setSafeOnClickListener {
                    onClickItem(item)
                }
            } catch (e: java.lang.Exception) {
                ErrorController.showError(e)
            }
        }

    }

    override fun onBindViewHolder(holder: AdapterTourCategoryViewHolder, position: Int) {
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
    ): AdapterTourCategoryViewHolder {
        val binding =
            AdapterTourCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Height is set only when a holder is created, so recycled holders keep the same height
        // without recalculating.
        try {
            // Two cells per row: cell height follows half of the remaining screen width
            val pading = SizeUtil.getDpToPixel(binding.linearLayoutCell.context, 48)
            // Example: with SCREEN_WIDTH 1080 px and 48 dp equal to 144 px at density 3, the
            // height is (1080 - 144) / 2 = 468 px. toInt drops any fraction.
            val screenWidth = ((ViewConstants.SCREEN_WIDTH - pading) / 2).toInt()

            ViewConstants.changeHeight(screenWidth, binding.linearLayoutCell)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
        return AdapterTourCategoryViewHolder(binding)
    }

}
