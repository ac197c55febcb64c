/*
 * Builds the usage list for the comma-separated concierge numbers in items, merging free, daily
 * and night limits from the response into one ConciergeUsage per number, then emits the whole list
 * once.
 */
package mars.nomad.com.a4_concierge_core.repository

import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.a4_concierge_core.api.ConciergeUsageResponse
import mars.nomad.com.a4_concierge_core.entity.ConciergeUsage

internal suspend fun FlowCollector<List<ConciergeUsage>>.emitConciergeUsageList(
    response: ConciergeUsageResponse,
    items: String
) {
    val emitItems = ArrayList<ConciergeUsage>()
    // Each entry must parse as an Int, so an empty string or blank entry throws
    // NumberFormatException; order and duplicates follow items, e.g. "3,7,3" gives three models.
    items.split(",").forEach {
        val model = ConciergeUsage(it.toInt())
        // With findLast the last matching row wins; without a match these fields keep their
        // initial values.
        response.freeItem.findLast { conciergeUsageCate ->
            conciergeUsageCate.concierge_seq == model.concierge_seq
        }?.let { matched ->
            model.free_cnt = matched.free_cnt
            model.remain_free = matched.getValidRemainFree()
        }
        response.dailyItem.findLast { conciergeUsageDaily ->
            conciergeUsageDaily.concierge_seq == model.concierge_seq
        }?.let { matched ->
            model.remain_day_order = matched.remain_day_order
            model.day_total_limit_cnt = matched.day_total_limit_cnt
        }
        response.nightItem.findLast { conciergeUsageNight ->
            conciergeUsageNight.concierge_seq == model.concierge_seq
        }?.let { matched ->
            model.night_free_day = matched.night_free_day
            model.night_free_cnt = matched.night_free_cnt
            model.user_order_cnt = matched.user_order_cnt
        }
        emitItems.add(model)
    }
    emit(emitItems)
}
