/*
 * Stores a server category response and then emits it. All four outlet schedule stores are cleared
 * first. Each category's break times, open times, closed dates and closed days are then saved
 * under its category sequence. Last, the categories are sorted by order_num, cached under the
 * language code and emitted.
 */
package mars.nomad.com.a5_roomservice_core.repository

import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.a5_roomservice_core.api.RoomServiceCategoryResponse
import mars.nomad.com.a5_roomservice_core.entity.OutletBreakTime
import mars.nomad.com.a5_roomservice_core.entity.OutletClosedDate
import mars.nomad.com.a5_roomservice_core.entity.OutletClosedDay
import mars.nomad.com.a5_roomservice_core.entity.OutletOpenTime
import mars.nomad.com.a5_roomservice_core.entity.RoomServiceCategory

internal suspend fun FlowCollector<List<RoomServiceCategory>>.emitRoomServiceCategoryResponse(result: RoomServiceCategoryResponse, langCode: String) {
    // The wipes run once, before the loop, so schedules from an earlier response don't stay mixed
    // in with the new rows.
    OutletBreakTime.wipeData()
    OutletOpenTime.wipeData()
    OutletClosedDate.wipeData()
    OutletClosedDay.wipeData()

    for (item in result.roomserviceCategoryList) {
        // Tags each category with the requested language before saveByLangCode caches it.
        item.langType = langCode
        item.breakTimeList.forEach { time ->
            time.roomServiceCategorySeq = item.roomservice_category_seq?:0
            time.save()
        }
        item.openTimeList.forEach { time ->
            time.roomServiceCategorySeq = item.roomservice_category_seq?:0
            time.save()
        }
        item.closedDateList.forEach { date ->
            val openDate = OutletClosedDate().apply {
                roomServiceCategorySeq = item.roomservice_category_seq?:0
                closedDate = date
            }
            openDate.save()
        }
        item.closedDayList.forEach { day ->
            val closedDay = OutletClosedDay().apply {
                roomServiceCategorySeq = item.roomservice_category_seq?:0
                this.closedDay = day
            }
            closedDay.save()
        }
    }
    // The same sorted list is both cached and emitted.
    val sorted = result.roomserviceCategoryList.sortedBy { item -> item.order_num}.toMutableList()
    RoomServiceCategory.saveByLangCode(langCode, sorted)
    emit(sorted)
}
