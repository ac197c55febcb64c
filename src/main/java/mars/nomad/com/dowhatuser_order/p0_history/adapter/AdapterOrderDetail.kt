/*
 * Shows the detail rows of one order in a RecyclerView, with ListAdapter computing list changes
 * through OrderUserDetailDiff. onCreateViewHolder inflates the row layout and sets the name
 * column's width from the screen width. onBindViewHolder passes the item at a position to the
 * holder's bind, which fills the name, count, price, option text and divider. The isResultPrice
 * flag is fixed at construction and is used for every row's price. Errors while creating or
 * binding a row go to ErrorController and are not rethrown.
 */
package mars.nomad.com.dowhatuser_order.p0_history.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torbezo.mars.dowhat2020.databinding.AdapterOrderDetailBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.string.StringChecker
import mars.nomad.com.a12_order_core.datamodel.OrderUserDetail
import mars.nomad.com.a12_order_core.diff.OrderUserDetailDiff
import mars.nomad.com.dowhatuser_common.entity.DoWhatAccessUtil
import mars.nomad.com.l2_baseview.info.ViewConstants

/**
 * isResultPrice defaults to false and is only forwarded to getUiOrderPrice, where it selects which
 * price a row shows.
 */
class AdapterOrderDetail(private val isResultPrice: Boolean = false) :
    ListAdapter<OrderUserDetail, AdapterOrderDetail.AdapterOrderDetailViewHolder>(
        OrderUserDetailDiff()
    ) {    // ListAdapter가 Diffutil을 사용하기에 DiffUtil/AsyncListDiffer 따로 만들 필요가 없음

    override fun onBindViewHolder(holder: AdapterOrderDetailViewHolder, position: Int) {
        try {
            holder.bind(getItem(position))
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AdapterOrderDetailViewHolder {
        val binding = AdapterOrderDetailBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        try {
            // The name column gets 43% of the screen width, truncated to an Int: a 1080-pixel
            // screen gives (1080 * 0.43).toInt() = 464.
            ViewConstants.changeWidth(
                (ViewConstants.SCREEN_WIDTH * 0.43).toInt(),
                binding.textViewName
            )
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
        return AdapterOrderDetailViewHolder(binding)
    }

    inner class AdapterOrderDetailViewHolder(val binding: AdapterOrderDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(item: OrderUserDetail) {
            try {
                binding.textViewName.text = item.itemName
                // A count of zero or less shows an empty text rather than "0".
                binding.textViewCount.text = if (item.count > 0) item.count.toString() else ""
                binding.textViewPrice.text =
                    StringChecker.getFormattedNumber(item.getUiOrderPrice(isResultPrice)).toString()
                // The option line is visible only when the item has options and
                // DoWhatAccessUtil.useOrderOption() is true. Its text is still set when it is
                // hidden.
                binding.textViewOption.visible(
                    item.optionList.isNotEmpty() && DoWhatAccessUtil.useOrderOption()
                )
                binding.textViewOption.text = item.uiOrderOptionText
                // The divider is hidden only on the final row. With three items, the row at
                // position 2 gets no divider.
                binding.viewLiner.visible(bindingAdapterPosition != currentList.lastIndex)
            } catch (e: Exception) {
                ErrorController.showError(e)
            }
        }
    }
}
