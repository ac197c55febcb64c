/*
 * Shows room-service categories as two-column cards in a RecyclerView and passes taps to the
 * caller's onClickItem callback. ListAdapter compares submitted lists with
 * RoomServiceCategoryDiff. onCreateViewHolder inflates each card and sizes it once per holder.
 * onBindViewHolder takes the item at the position and hands it to the inner holder's bind, which
 * sets the image, title, closed overlay and click. Each of these steps catches its own exceptions
 * and reports them to ErrorController.
 */
package com.torbezo.dowhatuser_roomservice.p0_main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torbezo.mars.dowhat2020.databinding.AdapterRoomserviceCategoryBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.click.visibility
import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.util.SizeUtil
import mars.nomad.com.a5_roomservice_core.diff.RoomServiceCategoryDiff
import mars.nomad.com.a5_roomservice_core.entity.RoomServiceCategory
import mars.nomad.com.dowhatuser_common.entity.DoWhatAccessUtil
import mars.nomad.com.dowhatuser_common.image.UserImageLoader
import mars.nomad.com.dowhatuser_common.info.DoWhatUserConstants
import mars.nomad.com.l2_baseview.info.ViewConstants

class AdapterRoomServiceCategory(
    private val context: Context,
    private val onClickItem : (RoomServiceCategory) -> Unit
) : ListAdapter<RoomServiceCategory, AdapterRoomServiceCategory.AdapterRoomServiceCategoryViewHolder>(
    RoomServiceCategoryDiff()
)
{
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AdapterRoomServiceCategoryViewHolder {
        val binding = AdapterRoomserviceCategoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // If sizing throws, the error is reported and the holder is still returned with the card
        // at its inflated size.
        try
        {
            // Half of the screen width left after subtracting a dp margin (58 if isMatie, else
            // 70). For example, a 1080 px screen with a 70 dp margin at 3x density gives (1080 -
            // 210) / 2 = 435 px.
            val isWidthMatch = (ViewConstants.SCREEN_WIDTH - SizeUtil.getDpToPixel(
                context,
                if(DoWhatUserConstants.isMatie) 58 else 70
            )) / 2.0
            val layoutWidth = isWidthMatch.toInt()
            // The height is the value returned by changeWidth times 1.26, truncated to an Int.
            val layoutHeight = (ViewConstants.changeWidth(layoutWidth, binding.cardViewRoot as View) * 1.26).toInt()
            ViewConstants.changeHeight(layoutHeight, binding.cardViewRoot)
        }
        catch(e: Exception)
        {
            ErrorController.showError(e)
        }
        return AdapterRoomServiceCategoryViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: AdapterRoomServiceCategoryViewHolder,
        position: Int
    )
    {
        try
        {
            val item = getItem(position)
            holder.bind(item)
        }
        catch(e: Exception)
        {
            ErrorController.showError(e)
        }
    }

    inner class AdapterRoomServiceCategoryViewHolder(private val binding: AdapterRoomserviceCategoryBinding)
        : RecyclerView.ViewHolder(binding.root)
    {
        fun bind(item: RoomServiceCategory)
        {
            try
            {
                UserImageLoader
                    .setSingleImageFromList(binding.imageViewBack, item.thumb_path_list)

                binding.textViewCategoryTitle.text = item.category_name
                // The mask and the category title are shown or hidden together, based on the same
                // access check.
                val isUseRoomServiceCategoryName = DoWhatAccessUtil.checkUseRoomServiceCategoryName()
                visible(binding.imageViewMask, isUseRoomServiceCategoryName)
                visible(binding.textViewCategoryTitle, isUseRoomServiceCategoryName)

                // This runs before isOpen, isBreakTime and the closed time are read below.
                item.updateOutletInfomation()
                val isClosed = !item.isOpen ||
                               item.isBreakTime
                visibility(binding.fragmentBreakTime, isClosed)

                // Not open takes precedence, so an item that is both closed and in break time
                // shows "CLOSE". An open item shows an empty title, and the overlay stays hidden.
                binding.textViewCloseTitle.text =
                    when
                    {
                        !item.isOpen -> "CLOSE"
                        item.isBreakTime -> "BREAK TIME"
                        else -> ""
                    }

                // Only connected outlets show a closed time. For other outlets the text is
                // cleared, so a recycled holder keeps no old value.
                binding.textViewCloseTime.text =
                    if(item.isConnectedOutlet)
                        item.getOutletClosedTime()
                    else
                        ""

                // The listener is replaced on every bind, so a recycled holder reports the item it
                // currently shows.
                binding.frameLayoutRoot.setSafeOnClickListener {
                    onClickItem(item)
                }
            }
            catch(e: Exception)
            {
                ErrorController.showError(e)
            }
        }
    }
}
