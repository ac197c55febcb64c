/*
 * Binds a grid of gallery items in which each cell shows a local thumbnail, a selected state and,
 * for items of one type, a video marker with a formatted duration. The item list comes from
 * NsBaseRecyclerView, and each position's item is handed to the view holder's bind. A tap on
 * either the cell or its checkbox calls the onClickItem callback with the item and its current
 * adapter position.
 */
package mars.nomad.com.l3_imageloader_m.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torbezo.mars.dowhat2020.databinding.AdapterCommonGalleryPictureChildBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.getMediaDuration
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.crypto.Nks
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.string.StringChecker
import com.torbezo.mars.nsdefaultprojectsettings.util.BehaviorUtil

import java.io.File

import mars.nomad.com.l2_baseview.base_view.NsBaseRecyclerView
import mars.nomad.com.l2_baseview.info.ViewConstants
import mars.nomad.com.l3_imageloader_m.ImageLoader
import mars.nomad.com.l8_datamodel.common.CommonGalleryDataModel

/**
 * Beyond the base class, the adapter only creates view holders, binds them and forwards clicks to
 * onClickItem.
 */
class AdapterCommonGalleryPictures2020(
        var activity: Activity,
        data: MutableList<CommonGalleryDataModel>,
        var onClickItem: (data: CommonGalleryDataModel, adapterPosition: Int) -> Unit,
) :
        NsBaseRecyclerView<
                AdapterCommonGalleryPictures2020.AdapterCommonGalleryPictures2020ViewHolder,
                CommonGalleryDataModel
        >(activity, data) {

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): AdapterCommonGalleryPictures2020ViewHolder {
        // attachToRoot is false because RecyclerView attaches each item's root view itself.
        var binding =
                AdapterCommonGalleryPictureChildBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
        return AdapterCommonGalleryPictures2020ViewHolder(binding)
    }

    override fun onBindViewHolder(
            holder: AdapterCommonGalleryPictures2020ViewHolder,
            position: Int
    ) {
        try {
            // A failure while binding one row is logged, so the rest of the list still renders.
            holder.bind(data[position])
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    inner class AdapterCommonGalleryPictures2020ViewHolder(
            var binding: AdapterCommonGalleryPictureChildBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CommonGalleryDataModel) {
            try {
                // Each cell's height is a third of the screen width; for example, 1080 gives 360.
                val cellSize = (ViewConstants.SCREEN_WIDTH / 3.toDouble()).toInt()
                ViewConstants.changeHeight(cellSize, binding.frameLayoutCell)
                // hasDuration is true only when the item's type equals the decrypted constant. It
                // controls both the video overlay and the duration text.
                val hasDuration = item.type == Nks.decrypt("k3sDhfFzhxXlpC692gmpxw==")
                binding.frameLayoutVideo.visibility = BehaviorUtil.booleanToVisibility(hasDuration)
                ImageLoader.loadLocalThumbImage(
                        binding.imageViewPicture,
                        itemView.context,
                        item.fullPath
                )
                if (hasDuration) {
                    // The inner try stops a failure in reading the duration from reaching the
                    // outer catch, which would return before the click listeners are set.
                    try {
                        val uri = File(item.fullPath!!)
                        // The value from getMediaDuration is divided by 1000, and the arithmetic
                        // below treats the result as whole seconds.
                        val timeInMilliSec =
                                uri.getMediaDuration(itemView.context) / 1000
                        // For example, 3725 gives timeHour 1, remain1 125, timeMinutes 2 and
                        // timeSec 5.
                        val timeHour = timeInMilliSec / 3600
                        val remain1 = timeInMilliSec - timeHour * 60 * 60
                        val timeMinutes = remain1 / 60
                        val remain2 = remain1 % 60
                        val timeSec = remain2

                        var timeTotal = ""
                        // The hour part appears only when it is nonzero. So 125 gives only minutes
                        // 2 and seconds 5, each passed through datePadding and joined by the
                        // decrypted separator.
                        if (timeHour > 0) {
                            timeTotal += StringChecker.datePadding(timeHour) + Nks.decrypt("TcS2nGqwJF6XALPofPVYKA==")
                        }

                        timeTotal += (StringChecker.datePadding(timeMinutes) + Nks.decrypt("TcS2nGqwJF6XALPofPVYKA==") + StringChecker.datePadding(timeSec))
                        binding.textViewDuration.text = timeTotal
                    } catch (e: Exception) {
                        ErrorController.showError(e)
                    }
                }
            } catch (e: Exception) {
                ErrorController.showError(e)
                // Returning here skips the selected state and both click listeners for this cell.
                return
            }
            try {
                binding.frameLayoutCell.setSelected(item.isSelected)
                binding.frameLayoutCell.setSafeOnClickListener {
                    try {
                        // bindingAdapterPosition is read when the click happens, so it reflects
                        // inserts or removals made after the bind.
                        onClickItem(item, bindingAdapterPosition)
                    } catch (e: Exception) {
                        ErrorController.showError(e)
                    }
                }
                // The checkbox calls the same callback as the cell, so both taps are handled in
                // one place.
                binding.imageViewCheckBox.setSafeOnClickListener {
                    try {
                        onClickItem(item, bindingAdapterPosition)
                    } catch (e: Exception) {
                        ErrorController.showError(e)
                    }
                }
            } catch (e: Exception) {
                ErrorController.showError(e)
            }
        }
    }
}
