/*
 * Shows the recheck-in reservations on the reservation screen. It drops today's arrivals, switches
 * the layouts and button label depending on whether any remaining item is selected, sets the
 * counts and gives the adapter the selected items.
 */
package com.torbezo.mars.express_checkin

import com.torbezo.mars.express_checkin_core.entity.RecheckinRsrv
import com.torbezo.mars.nsdefaultprojectsettings.click.visibility
import com.torbezo.mars.nsdefaultprojectsettings.util.NsDate

import java.util.Calendar

import kotlinx.coroutines.flow.FlowCollector

private class RecheckinListCollector(
    private val reservation: FragmentCheckReservation
) : FlowCollector<List<RecheckinRsrv>> {
    override suspend fun emit(value: List<RecheckinRsrv>) {
        // The filter compares this formatted string with arrvDate as text, so both must use the
        // same date pattern.
        val todayDate = NsDate.dateFormatTime5.format(Calendar.getInstance().time)
        // Reservations arriving today are left out
        val list : MutableList<RecheckinRsrv> = value
            .filter { it.arrvDate != todayDate }
            .toMutableList()

        val checkList = list.filter { it.isSelected }

        // Exactly one of the two layouts is visible: no selection shows the not-selected layout,
        // any selection shows the selected one.
        visibility(reservation.binding.linearLayoutNotSelectAddReservation, checkList.isEmpty())
        visibility(reservation.binding.linearLayoutSelectAddReservation, checkList.isNotEmpty())
        reservation.binding.textViewSelectItem.text = if(checkList.isEmpty()) { "선택하기" } else { "다시선택" }

        // Both counts use the whole filtered list, not just the selected items: three left after
        // filtering with one selected still shows three.
        reservation.binding.textViewRecheckinCount.text = "${list.size}건"

        reservation.binding.textViewSelectCount.text = "${list.size}"

        // The adapter receives only the selected items. Nothing is submitted while mAdapter is
        // null.
        reservation.mAdapter?.submitList(checkList)
    }
}
