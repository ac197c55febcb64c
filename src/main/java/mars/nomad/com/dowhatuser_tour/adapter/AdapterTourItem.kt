/*
 * Lists tours in a RecyclerView, showing each tour's name, distance and thumbnail, and an ad card
 * when the tour has an ad_id. Tapping a cell passes its Tour2020 to the callback. ListAdapter
 * compares lists with TourDiff. Stable ids come from tour_seq through getItemId. In bind, the
 * first and last cells get extra outer margins before the content is filled in. Exceptions go to
 * ErrorController.showError and are not rethrown.
 */
package mars.nomad.com.dowhatuser_tour.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.torbezo.mars.dowhat2020.databinding.AdapterTourItemBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.notNullOrEmpty
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.click.visibility
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.util.SizeUtil

import mars.nomad.com.a6_tour_core.diff.TourDiff
import mars.nomad.com.a6_tour_core.entity.Tour2020
import mars.nomad.com.dowhatuser_common.image.UserImageLoader
import mars.nomad.com.dowhatuser_tour.presentation.TourSubViewModel

class AdapterTourItem(
    private val mViewModel: TourSubViewModel,
    private val onClickItem: (Tour2020) -> Unit = {}
) :
    ListAdapter<Tour2020, AdapterTourItem.AdapterTourItemViewHolder>(TourDiff()) {

    init {
        // Turning on stable ids makes RecyclerView use getItemId to match items across list
        // updates.
        setHasStableIds(true)

    }

    inner class AdapterTourItemViewHolder(val binding: AdapterTourItemBinding) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(item: Tour2020) {
            try {

                val margingLayout = binding.linearLayoutCell.layoutParams as ViewGroup.MarginLayoutParams

                // Extra spacing above the first cell and below the last one
                if (bindingAdapterPosition == 0) {
                    // If the list has only one item, it is both first and last. This branch is
                    // checked first, so that single cell gets only the 25 dp top margin.
                    margingLayout.topMargin = SizeUtil.getDpToPixel(itemView.context, 25)
                    // Every branch sets both margins, so a recycled cell does not keep margins
                    // left over from its previous position.
                    margingLayout.bottomMargin = SizeUtil.getDpToPixel(itemView.context, 0)
                } else if (bindingAdapterPosition == currentList.lastIndex) {
                    margingLayout.topMargin = SizeUtil.getDpToPixel(itemView.context, 0)
                    margingLayout.bottomMargin = SizeUtil.getDpToPixel(itemView.context, 25)
                } else {
                    margingLayout.topMargin = SizeUtil.getDpToPixel(itemView.context, 0)
                    margingLayout.bottomMargin = SizeUtil.getDpToPixel(itemView.context, 0)
                }

                // Assigning the layoutParams back makes the view apply the changed margins.
                binding.linearLayoutCell.layoutParams = margingLayout

                // The ad card is visible only when ad_id passes notNullOrEmpty. Otherwise it is
                // hidden, even on a recycled cell.
                binding.cardViewAd.visibility(item.ad_id.notNullOrEmpty())


                binding.textViewTouristName.text = item.tour_name

                // Each image gets a transition name from tour_seq, such as TOUR_12, so a
                // shared-element transition can find this exact image.
                binding.imageViewTouristIcon.transitionName = "TOUR_${item.tour_seq}"

                binding.textViewTouristDistance.text = item.distance

                UserImageLoader.setSingleImageFromList(binding.imageViewTouristIcon, item.thumb_path_list)

                binding.linearLayoutCell.setSafeOnClickListener {
                    onClickItem(item)
                }

            } catch (e: java.lang.Exception) {
                ErrorController.showError(e)
            }
        }

    }

    override fun onBindViewHolder(holder: AdapterTourItemViewHolder, position: Int) {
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
    ): AdapterTourItemViewHolder {
        val binding =
            AdapterTourItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return AdapterTourItemViewHolder(binding)
    }


    override fun getItemId(position: Int): Long {
        // The id is tour_seq as a Long. It falls back to 0 when tour_seq is null.
        return getItem(position).tour_seq?.toLong()?: 0

    }

}
