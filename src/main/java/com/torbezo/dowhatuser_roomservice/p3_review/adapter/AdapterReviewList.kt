/*
 * Shows room service reviews in a RecyclerView, with ListAdapter applying list updates through
 * RoomServiceReviewDiff. onCreateViewHolder inflates a row binding. onBindViewHolder takes the
 * review at that position and passes it to the inner view holder, which fills in the room,
 * message, date, photo, star icons and a delete link. The delete link is made visible when the
 * injected CachedUserInfo customer matches the review's customer_seq, and tapping it passes the
 * review to the onClickDelete callback given to the constructor. Exceptions thrown while binding
 * go to ErrorController.showError instead of propagating.
 */
package com.torbezo.dowhatuser_roomservice.p3_review.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torbezo.mars.dowhat2020.databinding.AdapterReviewListBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.util.NsDate
import mars.nomad.com.a5_roomservice_core.diff.RoomServiceReviewDiff
import mars.nomad.com.a5_roomservice_core.entity.RoomServiceReview
import mars.nomad.com.dowhatuser_common.image.UserImageLoader
import mars.nomad.com.dowhatuser_common.info.CachedUserInfo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AdapterReviewList(val onClickDelete: (RoomServiceReview) -> Unit = {  }) :
    ListAdapter<RoomServiceReview, AdapterReviewList.AdapterReviewListViewHolder>(
        RoomServiceReviewDiff()
    ), KoinComponent
{
    // Injected through Koin and read on every bind, so the ownership check uses the cached
    // customer at that moment.
    val myInfo:CachedUserInfo by inject()

    override fun onBindViewHolder(holder: AdapterReviewListViewHolder, position: Int) {
        try {
            val item = getItem(position)
            holder.bind(item)
        }catch (e:Exception){
            ErrorController.showError(e)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AdapterReviewListViewHolder {
        val binding =
            AdapterReviewListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AdapterReviewListViewHolder(
            binding
        )
    }

    // Declared inner so bind can reach the adapter's myInfo and onClickDelete.
    inner class AdapterReviewListViewHolder(val binding: AdapterReviewListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: RoomServiceReview) {
            try {
                // Building name and room name are joined with no separator.
                binding.textViewRoom.text = item.room_building_name + item.room_name

                binding.textViewReviewText.visible(item.message.isNotEmpty())
                binding.textViewReviewText.text = item.message

                // A review registered today gets a fixed literal label, and any other date is
                // formatted by NsDate.getDateFormatDefault3.
                binding.textViewReviewDate.text = if(NsDate.isToday(item.reg_date))
                    "오늘"
                else
                    NsDate.getDateFormatDefault3(item.reg_date)

                binding.imageViewReviewImage.visible(item.has_photo == 1)
                // The path is file_path and file_name joined directly, so file_path must carry its
                // own trailing separator.
                val imagePath = item.file_path + item.file_name
                UserImageLoader.loadImage(binding.imageViewReviewImage, imagePath)

                // Show one star per rating point
                mutableListOf(
                    binding.imageViewStart1,
                    binding.imageViewStart2,
                    binding.imageViewStart3,
                    binding.imageViewStart4,
                    binding.imageViewStart5
                ).forEachIndexed { index, imageView ->
                    imageView.visible( (index + 1) <= item.star_rating)
                }

                binding.textViewDelete.visible ( myInfo.customerInfo?.customer_seq ==  item.customer_seq)

                // The listener is set again on every bind, so a recycled row deletes the review it
                // currently shows, not an earlier one.
                binding.textViewDelete.setSafeOnClickListener {
                    onClickDelete(item)
                }
            } catch (e: Exception) {
                ErrorController.showError(e)
            }
        }
    }
}
