/*
 * Response for the concierge usage check. It groups ConciergeUsage entries into free, daily and
 * night lists, each mutable and starting empty.
 */
package mars.nomad.com.a4_concierge_core.api

import com.torbezo.mars.c1_http.BaseResponseModel

import mars.nomad.com.a4_concierge_core.entity.ConciergeUsage

class ConciergeUsageResponse : BaseResponseModel() {
    var freeItem = mutableListOf<ConciergeUsage>()
    var dailyItem = mutableListOf<ConciergeUsage>()
    var nightItem = mutableListOf<ConciergeUsage>()
    override fun toString() = "ConciergeUsageResponse(freeItem=$freeItem, dailyItem=$dailyItem, nightItem=$nightItem)"
}
