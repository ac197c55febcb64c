/*
 * Reply model holding per-department order counts plus three nullable lists of ConciergeUsage
 * limits, named dayLimit, roomDayLimit and nightRoomLimit. Only departmentOrderCntList has a
 * non-null default.
 */
package mars.nomad.com.dowhatuser_common.api

import com.torbezo.mars.c1_http.BaseResponseModel

import mars.nomad.com.a4_concierge_core.entity.ConciergeUsage
import mars.nomad.com.dowhatuser_common.datamodel.OrderQueue

class OrderQueueResponse : BaseResponseModel()
{
    /**
     * The reference is a val, but the list itself is mutable, so callers can add or remove
     * entries.
     */
    val departmentOrderCntList:MutableList<OrderQueue> = mutableListOf()
    var dayLimit:List<ConciergeUsage>? = null
        private set
    var roomDayLimit:List<ConciergeUsage>? = null
        private set
    var nightRoomLimit:List<ConciergeUsage>? = null
        private set

    /**
     * Also prints result, code and message, which come from BaseResponseModel.
     */
    override fun toString(): String {
        return "OrderQueueResponse(departmentOrderCntList=${departmentOrderCntList},dayLimit=${dayLimit}," +
                "roomDayLimit=${roomDayLimit},nightRoomLimit=${nightRoomLimit},result=${result},code=${code},message=${message})"
    }
}
