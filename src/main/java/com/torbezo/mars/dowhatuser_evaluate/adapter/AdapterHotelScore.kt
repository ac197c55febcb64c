/*
 * Shows a list of HotelScore items as numbered questions, each with a rating bar, and writes a
 * user's rating change straight back into that item's score field. ListAdapter compares submitted
 * lists with HotelScoreDiff. onCreateViewHolder inflates one row binding per holder, and
 * onBindViewHolder hands the item at the position to the holder's bind. Exceptions during binding
 * or rating updates go to ErrorController.showError instead of propagating.
 */
package com.torbezo.mars.dowhatuser_evaluate.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torbezo.mars.a14_evaluate_core.diff.HotelScoreDiff
import com.torbezo.mars.a14_evaluate_core.entity.HotelScore
import com.torbezo.mars.dowhat2020.databinding.AdapterHotelScoreBinding
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

class AdapterHotelScore :
    ListAdapter<HotelScore, AdapterHotelScore.AdapterHotelScoreViewHolder>(HotelScoreDiff()) {

    override fun onBindViewHolder(holder: AdapterHotelScoreViewHolder, position: Int) {
        try {
            val item = getItem(position)
            holder.bind(item)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterHotelScoreViewHolder {
        val binding =
            AdapterHotelScoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AdapterHotelScoreViewHolder(binding)

    }

    inner class AdapterHotelScoreViewHolder(private val binding: AdapterHotelScoreBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(item: HotelScore) {
            try {
                // The label is the 1-based adapter position, so position 0 shows "Q1." and
                // position 4 shows "Q5.".
                binding.textViewSeq.text = "Q${bindingAdapterPosition + 1}."
                binding.textViewTitle.text = (item.evaluate_name)

                binding.rtbProductRating.rating = item.score
                binding.rtbProductRating.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
                    if (fromUser) {
                        try {
                            // Mutates the HotelScore held in the adapter's current list, so the
                            // chosen score lives in that object without a new list being
                            // submitted.
                            item.score = rating
                        } catch (e: Exception) {
                            ErrorController.showError(e)
                        }

                    }
                }
            } catch (e: Exception) {
                ErrorController.showError(e)
            }
        }
    }

}
