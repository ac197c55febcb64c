/*
 * Copies usage counts and order limits from a detail response onto an existing concierge, changing
 * that object in place, then emits the same instance rather than a new one.
 */
package mars.nomad.com.a4_concierge_core.repository

import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.a4_concierge_core.api.Concierge2020Response
import mars.nomad.com.a4_concierge_core.entity.Concierge2020

internal class ConciergeOrderLimitCollector(
    private val concierge: Concierge2020,
    private val collector: FlowCollector<Concierge2020>
) {
    suspend operator fun invoke(response: Concierge2020Response) {

        // Either section of the response may be null, and a missing section leaves its fields as
        // they were.
        response.useCountData?.let {
            concierge.apply {
                night = it.night
                night_total = it.night_total
                room_day_order_cnt = it.room_day_order_cnt
                night_day_order_cnt = it.night_day_order_cnt
                day_order_cnt = it.day_order_cnt
                night_limit = it.night_limit
                night_total_limit_cnt =
                    it.night_total_limit_cnt
                night_user_total_limit_cnt =
                    it.night_user_total_limit_cnt
            }
        }

        // Runs after the usage data, so when both sections are present, night_total_limit_cnt from
        // conciergeData replaces the value just copied from useCountData.
        response.conciergeData?.let {
            concierge.apply {
                night_total_limit_cnt = it.night_total_limit_cnt
                day_room_total_limit_cnt = it.day_room_total_limit_cnt
            }
        }
        collector.emit(concierge)
    }
}
