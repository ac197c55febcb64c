/*
 * Shows the user's written reviews as a RecyclerView list, with one row per RoomServiceReview.
 * RoomServiceReviewDiff compares the rows when a new list is submitted. Each row shows the
 * category, item name, date, text, star rating and a photo indicator. Tapping delete passes the
 * review to onClickDelete. The adapter does not remove the row itself, so the row stays until a
 * new list is submitted.
 */
package com.torbezo.dowhatuser_roomservice.p3_review.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torbezo.mars.dowhat2020.databinding.AdapterMyReviewBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.a5_roomservice_core.diff.RoomServiceReviewDiff
import mars.nomad.com.a5_roomservice_core.entity.RoomServiceReview

class AdapterMyReview(
    private val onClickDelete: (RoomServiceReview) -> Unit = {}
) : ListAdapter<RoomServiceReview, AdapterMyReview.AdapterMyReviewViewHolder>(
    RoomServiceReviewDiff()
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AdapterMyReviewViewHolder {
        return AdapterMyReviewViewHolder(
            AdapterMyReviewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    // Any exception from getItem or bind is caught and shown through ErrorController instead of
    // being thrown.
    override fun onBindViewHolder(holder: AdapterMyReviewViewHolder, position: Int) {
        try {
            getItem(position).let { item ->
                holder.bind(item)
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    inner class AdapterMyReviewViewHolder(val binding: AdapterMyReviewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: RoomServiceReview) {
            try {

                binding.textViewCategoryName.text = item.category_name
                // " > " is appended to the item name, so "Pasta" is shown as "Pasta > ".
                binding.textViewItemName.text = item.roomservice_name + " > "
                binding.textViewDate.text = item.reg_date
                binding.textViewReview.text = item.message
                // The star rating is shown as its plain toString form, with no added formatting.
                binding.textViewRating.text = item.star_rating.toString()


                // The image view's visibility depends only on whether has_photo is exactly 1. Any
                // other value, such as 0 or 2, passes false.
                binding.imageViewReviewImage.visible(item.has_photo == 1)


                // This listener is set again on every bind, so a recycled holder reports the
                // review it currently shows.
                binding.textViewDelete.setSafeOnClickListener {
                    onClickDelete(item)
                }

            } catch (e: Exception) {
                ErrorController.showError(e)
            }
        }
    }
}
