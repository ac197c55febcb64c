/*
 * Lists re-check-in reservations with the reservation number, the arrival date with its night
 * count, and the checkout date, optionally as a selectable list. canSelect is fixed at
 * construction; it shows the select image and gates taps. Each row displays item.isSelected but
 * never changes it, so whoever handles onClickAction has to submit updated items. A divider is
 * drawn under every row except the last.
 */
package com.torbezo.mars.express_checkin.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torbezo.mars.dowhat2020.databinding.ListAdapterReCheckinRoomBinding
import com.torbezo.mars.express_checkin_core.diff.RecheckinRsrvDiff
import com.torbezo.mars.express_checkin_core.entity.RecheckinRsrv
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import com.torbezo.mars.nsdefaultprojectsettings.click.visibility
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.util.NsDate

class ListAdapterReCheckinRoom(
    private val canSelect: Boolean = false,
    private val onClickAction : (item: RecheckinRsrv) -> Unit = {}) : ListAdapter<RecheckinRsrv, ListAdapterReCheckinRoom.ListAdapterReCheckinRoomViewHolder>(RecheckinRsrvDiff()){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListAdapterReCheckinRoomViewHolder = ListAdapterReCheckinRoomViewHolder(
        ListAdapterReCheckinRoomBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ListAdapterReCheckinRoomViewHolder, position: Int) {
        try {
            val item = getItem(position)
            holder.bind(item)
        } catch (e: Exception){
            ErrorController.showError(e)
        }
    }

    inner class ListAdapterReCheckinRoomViewHolder(val binding: ListAdapterReCheckinRoomBinding) : RecyclerView.ViewHolder(binding.root){

        fun bind(item: RecheckinRsrv){
            try {
                binding.imageViewSelect.visibility(canSelect)
                binding.imageViewSelect.isSelected = item.isSelected
                binding.textViewReservationNum.text = item.rsrvNo
                // The night count is the number of days between the parsed arrival date and the
                // parsed checkout date (NsDate.printDifferenceInt). A date that cannot be parsed
                // lands in the catch.
                binding.textViewCheckinDate.text = "${NsDate.dateFormatCalendar3.format(NsDate.dateFormatTime5.parse(item.arrvDate))} / ${NsDate.printDifferenceInt(NsDate.dateFormatTime5.parse(item.arrvDate), NsDate.dateFormatTime5.parse(item.chkotExptDate))}박"
                // The checkout text parses chkotExptDate the same way but prints it with
                // dateFormatCalendar5, so the arrival and checkout lines use different output
                // formats.
                binding.textViewCheckoutDate.text = NsDate.dateFormatCalendar5.format(NsDate.dateFormatTime5.parse(item.chkotExptDate))

                // Uses equality against the last item of currentList. In a three-item list only
                // the third row hides its line, and an earlier row equal to the last one would
                // hide it too.
                binding.viewLine.visible(currentList.last() != item)

                binding.root.setSafeOnClickListener {
                    // When canSelect is false the tap is swallowed, so a read-only list never
                    // calls onClickAction.
                    if(!canSelect) return@setSafeOnClickListener
                    onClickAction(item)
                }
            } catch (e: Exception){
                // Parse or binding errors are reported through ErrorController instead of stopping
                // the list, and the row keeps whatever text was already set.
                ErrorController.showError(e)
            }
        }
    }

}
