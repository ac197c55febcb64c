/*
 * Shows restaurant menu items as RecyclerView cells, each with an image card, a name and a click
 * callback. ListAdapter with RestaurantMenuDiff works out changes when a new list is submitted.
 * Card size is fixed once per holder from the screen width. Each bind fills the text and image,
 * using the company and hotel seq from the view model's myInfo. Exceptions are sent to
 * ErrorController.
 */
package mars.nomad.com.dowhatuser_restaurant.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.torbezo.mars.dowhat2020.databinding.AdapterMenuPreviewBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.string.StringChecker

import mars.nomad.com.a7_restaurant_core.diff.RestaurantMenuDiff
import mars.nomad.com.a7_restaurant_core.entity.RestaurantMenu2020
import mars.nomad.com.dowhatuser_common.image.UserImageLoader
import mars.nomad.com.dowhatuser_restaurant.presentation.RestaurantSubViewModel
import mars.nomad.com.l2_baseview.info.ViewConstants

/**
 * onClickItem defaults to a no-op, so cells ignore clicks unless a handler is passed.
 */
class AdapterMenuPreview(
    private val mViewModel: RestaurantSubViewModel,
    private val onClickItem: (RestaurantMenu2020) -> Unit = {}
) : ListAdapter<RestaurantMenu2020, AdapterMenuPreview.AdapterMenuPreviewViewHolder>(RestaurantMenuDiff()) {

    override fun onBindViewHolder(holder: AdapterMenuPreviewViewHolder, position: Int) {
        try {
            val item = getItem(position)
            holder.bind(item)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterMenuPreviewViewHolder {
        val binding = AdapterMenuPreviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        try {
            val params = binding.cardViewImage.layoutParams
            // With SCREEN_WIDTH 1080, width is (1080 * 0.46).toInt() = 496 and height is (496 *
            // 0.77).toInt() = 381.
            params.width = (ViewConstants.SCREEN_WIDTH * 0.46).toInt()
            params.height = (params.width * 0.77).toInt()
            binding.cardViewImage.layoutParams = params
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
        // The holder is returned even if sizing failed, and the card then keeps the size from the
        // layout.
        return AdapterMenuPreviewViewHolder(binding)
    }

    // Inner, so bind can reach mViewModel and onClickItem.
    inner class AdapterMenuPreviewViewHolder(val binding: AdapterMenuPreviewBinding): RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(item: RestaurantMenu2020) {
            try {
                // Only the card is hidden when there is no file path, and the name is still shown.
                binding.cardViewImage.visible(StringChecker.isStringNotNull(item.file_path_list))
                binding.textViewtName.text = item.menu_name
                UserImageLoader.setSingleImageFromList(binding.imageViewMenu, item.file_path_list,
                    customCompanySeq = mViewModel.myInfo.companySeq, customHotelSeq = mViewModel.myInfo.hotelSeq)

                // The listener is replaced on every bind, so a recycled holder reports its current
                // item.
                binding.linearLayoutCell.setSafeOnClickListener {
                    onClickItem(item)
                }
            } catch (e: Exception) {
                ErrorController.showError(e)
            }
        }
    }
}
