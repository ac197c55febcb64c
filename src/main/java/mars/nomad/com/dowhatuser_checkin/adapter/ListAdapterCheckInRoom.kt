/*
 * Shows CheckInRoomCode entries as rows in a RecyclerView, computing list updates with
 * CheckInRoomCodeDiff and passing taps back through onClickItem. onCreateViewHolder inflates one
 * binding per row. onBindViewHolder fetches the current item and hands it to the holder's bind,
 * which wires the click and styles the row. The adapter keeps no selection state of its own, so a
 * row's look changes only when a list with different isSelected values is submitted.
 */
package mars.nomad.com.dowhatuser_checkin.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torbezo.mars.dowhat2020.R
import com.torbezo.mars.dowhat2020.databinding.AdapterCheckInRoomBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.dowhatuser_common.diff.CheckInRoomCodeDiff
import mars.nomad.com.dowhatuser_common.entity.CheckInRoomCode

class ListAdapterCheckInRoom(val context: Context, private val onClickItem: ( CheckInRoomCode ) -> Unit) : ListAdapter<CheckInRoomCode, ListAdapterCheckInRoom.ListAdapterDowhatCheckInViewHolder>(
    CheckInRoomCodeDiff()) {
    /**
     * Errors are sent to ErrorController.showError instead of propagating, so a failing row does
     * not abort layout of the list.
     */
    override fun onBindViewHolder(holder: ListAdapterDowhatCheckInViewHolder, position: Int) {
        try {
            holder.bind(getItem(position))
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * attachToParent is false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListAdapterDowhatCheckInViewHolder =
        ListAdapterDowhatCheckInViewHolder(AdapterCheckInRoomBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    inner class ListAdapterDowhatCheckInViewHolder(val binding: AdapterCheckInRoomBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CheckInRoomCode) {
            try{
                // The listener is replaced on every bind and captures this call's item, so a
                // recycled row reports the item it currently shows.
                binding.linearLayoutCell.setSafeOnClickListener {
                    ErrorController.showMessage("[220623] 선택")
                    onClickItem(item)
                }
                binding.textViewTitle.text = item.room_name
                binding.textViewName.text = "투숙객명 : ${item.customer_name}"
                binding.textViewDesc.text = item.checkInDate
                // isSelected drives all the styling below: the check image, background color and
                // alpha, and both text colors. For example, a selected item gets colorMatiePrimary
                // at alpha 1f, and an unselected one gets colorMatieAEB2BB at alpha 0.1f.
                binding.imageViewCheck.isSelected = item.isSelected
                binding.imageViewBg.setBackgroundColor(
                    ContextCompat.getColor(itemView.context,
                        if (item.isSelected) R.color.colorMatiePrimary
                        else R.color.colorMatieAEB2BB
                    )
                )
                binding.textViewTitle.setTextColor(Color.parseColor(if(item.isSelected) "#FFFFFF" else "#000000"))
                binding.textViewDesc.setTextColor(Color.parseColor(if(item.isSelected) "#aeb2bb" else "#929497"))
                binding.imageViewBg.alpha = if(item.isSelected) 1f else 0.1f
            } catch (e: Exception) {
                ErrorController.showError(e)
            }
        }
    }

}
