/*
 * Shows ManualCategory2020 entries as a RecyclerView list of cards with stable ids, and
 * ManualCategoryDiff compares submitted lists. Each bind recomputes the card height from the
 * screen width, sets the first and last margins, loads the category icon, shows the name and
 * routes taps on the root frame to onClickCategory. Errors during binding are handed to
 * ErrorController.showError.
 */
package mars.nomad.com.dowhatuser_manual.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.torbezo.mars.dowhat2020.databinding.AdapterManualCategoryBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.util.SizeUtil

import mars.nomad.com.a3_manual_core.diff.ManualCategoryDiff
import mars.nomad.com.a3_manual_core.entity.ManualCategory2020
import mars.nomad.com.dowhatuser_common.image.UserImageLoader
import mars.nomad.com.l2_baseview.info.ViewConstants

class AdapterManualCategory(
        private val context: Context,
        private val onClickCategory: (ManualCategory2020) -> Unit = {}
) : ListAdapter<ManualCategory2020, AdapterManualCategory.AdapterManualCategoryViewHolder>(ManualCategoryDiff()) {

    init {
        // This must be set before the adapter is attached. With stable ids on, RecyclerView relies
        // on getItemId being unique for each category.
        setHasStableIds(true)
    }

    // The id is taken from manual_category_seq, so two categories sharing a seq would get the same
    // id.
    override fun getItemId(position: Int): Long = getItem(position).manual_category_seq.toLong()

    override fun onBindViewHolder(holder: AdapterManualCategoryViewHolder, position: Int) {
        try {
            holder.bind(getItem(position))
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterManualCategoryViewHolder {
        return AdapterManualCategoryViewHolder(AdapterManualCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class AdapterManualCategoryViewHolder(private val binding: AdapterManualCategoryBinding)
        : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ManualCategory2020) {
            try {
                // Height is 27% of the screen width minus 48dp. For example, a width of 1080 with
                // 48dp as 144px gives (1080-144)*0.27 = 252.72, which is truncated to 252.
                val height = ((ViewConstants.SCREEN_WIDTH - SizeUtil.getDpToPixel(context, 48)) * 0.27).toInt()

                // Unlike the manual item adapter, this recomputes the height on every bind rather
                // than once at creation.
                ViewConstants.changeHeight(height, binding.cardViewRoot)

                (binding.cardViewRoot.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // Position 0 is checked before lastIndex, so a list with a single category
                    // gets the 15dp top margin and no bottom margin.
                    when(bindingAdapterPosition) {
                        0 -> {
                            topMargin = SizeUtil.getDpToPixel(context, 15)
                            bottomMargin = SizeUtil.getDpToPixel(context, 0)
                        }
                        currentList.lastIndex -> {
                            topMargin = SizeUtil.getDpToPixel(context, 0)

                            bottomMargin = SizeUtil.getDpToPixel(context, 15)
                        }
                        else -> {
                            topMargin = SizeUtil.getDpToPixel(context, 0)
                            bottomMargin = SizeUtil.getDpToPixel(context, 0)
                        }
                    }
                }
                // Assigning the same params object back makes the view apply the margins edited
                // above.
                binding.cardViewRoot.layoutParams = binding.cardViewRoot.layoutParams

                // Icons go through loadImageIcon, while the manual cards use loadImage.
                UserImageLoader.loadImageIcon(binding.imageViewIcon, item.category_icon)

                binding.textViewName.text = item.category_name

                // The click target is frameLayoutRoot rather than the card, and the tap passes the
                // item bound here.
                binding.frameLayoutRoot.setSafeOnClickListener { onClickCategory(item) }
            }
            catch (e: Exception) { ErrorController.showError(e) }
        }
    }
}
