/*
 * Shows room-service items that can still be reviewed as a RecyclerView list, with one row per
 * RoomServiceReviewCandidate. RoomServiceReviewCandidateDiff compares the rows when a new list
 * arrives. When the user touches a row's star bar, onClickWriteReview gets the item and the
 * rating, and the row's detail-review card appears. Tapping that card passes the item to
 * onClickDetailReview. Errors during binding go to ErrorController.showError and are not thrown.
 */
package com.torbezo.dowhatuser_roomservice.p3_review.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.dowhat2020.databinding.AdapterCanReviewListBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.a5_roomservice_core.diff.RoomServiceReviewCandidateDiff
import mars.nomad.com.a5_roomservice_core.entity.RoomServiceReviewCandidate
import mars.nomad.com.dowhatuser_common.image.UserImageLoader

/**
 * Both callbacks default to no-ops, so a list built without them only displays rows and its
 * ratings trigger nothing.
 */
class AdapterCanReviewList(
    private val onClickWriteReview: (item: RoomServiceReviewCandidate, rating:Float)->Unit = { _, _, -> },
    private val onClickDetailReview: (item: RoomServiceReviewCandidate) -> Unit = {}
): ListAdapter<RoomServiceReviewCandidate, AdapterCanReviewList.AdapterCanReviewListViewHolder>(
    RoomServiceReviewCandidateDiff()
) {


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AdapterCanReviewListViewHolder {
        return AdapterCanReviewListViewHolder(
            AdapterCanReviewListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: AdapterCanReviewListViewHolder, position: Int) {
        try {
            // Any exception from getItem or bind is caught here and shown through ErrorController,
            // so one bad row does not stop the list from binding.
            getItem(position).let { item ->
                holder.bind(item)
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    inner class AdapterCanReviewListViewHolder(val binding: AdapterCanReviewListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: RoomServiceReviewCandidate) {
            try {
                binding.textViewItemName.text = item.roomservice_name
                // Each label is a LanguagePack text followed by " : " and the value, for example
                // "<label> : 3" when roomServiceItemCount is 3.
                binding.textViewCount.text =
                    LanguagePack.getText("roomservice_review_28") + " : " + item.roomServiceItemCount
                binding.textViewPurchaseTime.text =
                    LanguagePack.getText("roomservice_review_27") + " : " + item.reg_date
                UserImageLoader.loadImage(
                    binding.imagViewItemImage,
                    item.file_path
                )


                // This listener is set again on every bind and replaces the one from the holder's
                // previous item, so the card always reports the item now bound.
                binding.cardViewDetailReview.setSafeOnClickListener {
                    onClickDetailReview.invoke(item)
                }

                // Holders are recycled, so the rating and card are reset on each bind. Without
                // this, a reused row would show the last item's stars and card. The old rating
                // listener is still attached at this point, but it sees fromUser false for this
                // change and ignores it.
                binding.rtbProductRating.rating = 0f
                binding.cardViewDetailReview.visibility = View.GONE

                // Only react to ratings the user set by touch, then reveal the detail-review card
                binding.rtbProductRating.setOnRatingBarChangeListener { _, rating, fromUser ->
                    if (fromUser) {
                        // The value passed is the star bar's current rating at the moment of the
                        // touch.
                        onClickWriteReview.invoke(item, rating)
                        // The detail-review card stays shown after any touch rating until the
                        // row is bound again.
                        binding.cardViewDetailReview.visible()
                    }
                }

            } catch (e: Exception) {
                ErrorController.showError(e)
            }
        }
    }
}
