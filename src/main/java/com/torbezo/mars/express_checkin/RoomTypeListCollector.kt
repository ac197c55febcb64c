/*
 * Receives each room type list from a flow and refreshes the root fragment's check-in screen. The
 * adapter is given the whole list, while the count shows only types not in "CI" status. The
 * confirm card's visibility and opacity follow the list's contents and selection.
 */
package com.torbezo.mars.express_checkin

import com.torbezo.mars.express_checkin_core.entity.ExpressCheckinRoomType
import com.torbezo.mars.nsdefaultprojectsettings.click.visible

import kotlinx.coroutines.flow.FlowCollector

import mars.nomad.com.dowhatuser_common.info.DoWhatUserConstants

class RoomTypeListCollector<T>(
    private val root: FragmentExpressCheckinRoot
) : FlowCollector<List<ExpressCheckinRoomType>> {

    override suspend fun emit(value: List<ExpressCheckinRoomType>) {
        val roomTypeList = value.filter {
            // A type with no status of its own falls back to the reservation master's status; if
            // the master is null, null != "CI" holds and the type is kept.
            if (it.roomRsrvStatCd.isNullOrEmpty()) root.mCheckInViewModel.mSearchRsrvMaster?.roomRsrvStatCd != "CI"
            else it.roomRsrvStatCd != "CI"
        }
        root.mCheckInViewModel.setRoomType()
        root.mAdapter?.submitList(value)
        root.binding.textViewCount.text = "${roomTypeList.size}"
        root.binding.textViewSelect.text = if(DoWhatUserConstants.isMatie) "숙박인원 선택" else "다음"
        root.binding.cardViewConfirm.visible(value.isNotEmpty())
        // Fully opaque only when some item is selected, otherwise 0.5; an empty list also gives
        // 0.5, but the card is hidden then.
        root.binding.cardViewConfirm.alpha =
            value.firstOrNull { it.isSelected }?.let { 1f } ?: kotlin.run { 0.5f }
    }
}
